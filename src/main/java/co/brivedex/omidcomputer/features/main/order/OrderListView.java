/*
 * Screen side of the order list: receives the state filter options and the filtered orders, plus
 * error, message and loading-indicator calls.
 */
package co.brivedex.omidcomputer.features.main.order;

import co.brivedex.omidcomputer.model.order.OrderListResponse;
import co.brivedex.omidcomputer.model.order.StatusListResponse;

import core.mvp.base.BaseView;

public interface OrderListView extends BaseView<OrderListPresenter> {

    void showStateFilters(StatusListResponse response);

    void showOrderList(OrderListResponse orderResponse);


    void showServerError();

    void showMessage(String message);

    void hideLoading();

    void showLoading();

}
