/*
 * Stateless order repository shared as one lazily created instance. Each method builds an
 * ApiInterface through ApiClient for the context and hands back the observable unsubscribed,
 * leaving threading to the caller.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.order.OrderListResponse;
import co.brivedex.omidcomputer.model.order.StatusListResponse;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class OrderRepositoryImpl implements OrderRepository {

    private static OrderRepositoryImpl INSTANCE = null;

    private OrderRepositoryImpl() {
    }

    /**
     * Returns the instance created on the first call, and the same object every time after.
     */
    public static OrderRepositoryImpl getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OrderRepositoryImpl();
        }
        return INSTANCE;
    }

    @Override
    public Observable<StatusListResponse> getStateFilters(Context context) {
        ApiInterface apiInterface = ApiClient.getClient(context).create(ApiInterface.class);
        return apiInterface.getStateFilters();
    }

    @Override
    public Observable<OrderListResponse> getOrderList(Context context,String status) {
        ApiInterface apiInterface = ApiClient.getClient(context).create(ApiInterface.class);
        // The status string is passed to the API as given, with no checking here.
        return apiInterface.getOrderList(status);
    }

}
