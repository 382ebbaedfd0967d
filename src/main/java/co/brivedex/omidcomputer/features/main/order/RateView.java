/*
 * Screen callbacks for the rate presenter: one progress pair for both requests, separate success
 * methods for the list and for a sent rating, plus message and failure.
 */
package co.brivedex.omidcomputer.features.main.order;

import co.brivedex.omidcomputer.model.order.RateResponse;

import core.mvp.base.BaseView;
import core.mvp.base.network.MessageResponse;

public interface RateView extends BaseView<RatePresenter> {

    void showFailure();

    void showProgress();

    void hideProgress();

    void showMessage(String s);

    void showRateList(RateResponse rateResponse);

    void showRateResult(MessageResponse messageResponse);

}
