/*
 * Screen side of the factor flow: the presenter calls these to show the factor, the verify result,
 * an error or message text, and to toggle loading.
 */
package co.brivedex.omidcomputer.features.main.order;

import co.brivedex.omidcomputer.model.order.OrderServicesResponse;

import core.mvp.base.BaseView;
import core.mvp.base.network.MessageResponse;

public interface FactorView extends BaseView<FactorPresenter> {
    void showFactor(OrderServicesResponse orderResponse);

    void showVerifyResult(MessageResponse verifyResponse);

    void showServerError();

    void showMessage(String message);

    void hideLoading();

    void showLoading();

}
