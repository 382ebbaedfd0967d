/*
 * Contract for loading orders filtered by a state string.
 */
package co.brivedex.omidcomputer.features.main.order;

import core.mvp.base.BasePresenter;

public interface OrderListPresenter extends BasePresenter {

    void loadOrderList(String state);

}
