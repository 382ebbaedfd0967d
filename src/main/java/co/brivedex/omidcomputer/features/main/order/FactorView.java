package co.brivedex.omidcomputer.features.main.order;

import co.brivedex.omidcomputer.model.order.OrderServicesResponse;

import lib.mvp.base.BaseView;
import lib.mvp.base.network.BaseResponse;

/**
 * View callbacks for FactorPresenter; loading is shown and hidden around each call.
 */
public interface FactorView extends BaseView<FactorPresenter> {
    void showFactor(OrderServicesResponse orderResponse);

    void showVerifyResult(BaseResponse verifyResponse);

    void showServerError();

    void showMessage(String message);

    void hideLoading();

    void showLoading();

}
