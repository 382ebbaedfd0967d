/*
 * Screen callbacks for the price presenter: progress around the request, then the list, a server
 * message, or a failure.
 */
package co.brivedex.omidcomputer.features.main.order;

import co.brivedex.omidcomputer.model.order.ServicesResponse;

import core.mvp.base.BaseView;

public interface PriceView extends BaseView<PricePresenter> {

    void showFailure();

    void showProgress();

    void hideProgress();

    void showPriceList(ServicesResponse servicesResponse);

    void showMessage(String s);
}
