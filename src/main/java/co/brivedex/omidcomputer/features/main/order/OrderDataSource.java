package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.order.OrderResponse;

import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

/**
 * Remote calls for one order, each one keyed by its service id.
 */
public interface OrderDataSource {
    Observable<MessageResponse> rejectOrder(Context context, int serviceId);

    Observable<OrderResponse> getOrderDetail(Context context, int serviceId);
}
