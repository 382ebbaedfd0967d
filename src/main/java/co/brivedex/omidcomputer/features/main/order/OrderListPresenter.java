package co.brivedex.omidcomputer.features.main.order;

import lib.mvp.base.BasePresenter;

/**
 * Loads orders filtered by a state string.
 */
public interface OrderListPresenter extends BasePresenter {

    void loadOrderList(String state);

}
