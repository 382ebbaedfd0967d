/*
 * Presenter contract for acting on one order: rejecting it or loading its detail, both by id.
 */
package co.brivedex.omidcomputer.features.main.order;

import core.mvp.base.BasePresenter;

public interface OrderActionPresenter extends BasePresenter {
    void rejectOrder(int serviceId);

    void loadOrderDetail(int serviceId);
}
