package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.order.OrderResponse;

import core.mvp.base.network.MessageResponse;

import g.b.l_2;

/**
 * Remote calls for one order, each one keyed by its service id.
 */
public interface OrderDataSource {
    l_2<MessageResponse> rejectOrder2(Context context, int serviceId);

    l_2<OrderResponse> getOrderDetail(Context context, int serviceId);
}
