/*
 * Presenter contract for rating an order: load the rate list and submit a rating, both by order
 * id.
 */
package co.brivedex.omidcomputer.features.main.order;

import co.brivedex.omidcomputer.model.order.RateRequest;

import core.mvp.base.BasePresenter;

public interface RatePresenter extends BasePresenter {
    void loadRateList(int orderId);

    void setRate(int orderId, RateRequest rateRequest);
}
