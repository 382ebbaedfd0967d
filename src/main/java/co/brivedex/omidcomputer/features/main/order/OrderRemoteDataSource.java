/*
 * Sends order requests through the shared API client, using a single instance that is created
 * lazily.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.order.OrderResponse;

import core.mvp.base.network.ApiClient;
import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

public class OrderRemoteDataSource implements OrderDataSource {
    private static OrderRemoteDataSource sInstance;

    private OrderRemoteDataSource() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static OrderRemoteDataSource getInstance() {
        if (sInstance == null) {
            sInstance = new OrderRemoteDataSource();
        }
        return sInstance;
    }


    @Override
    public Observable<MessageResponse> rejectOrder(Context context, int serviceId) {
        // Builds an ApiInterface from the client for the given context on each call and returns
        // its observable; the presenter chooses the threads.
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .rejectOrder(serviceId);
    }

    @Override
    public Observable<OrderResponse> getOrderDetail(Context context, int serviceId) {
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .getDetailOrder(serviceId);
    }
}
