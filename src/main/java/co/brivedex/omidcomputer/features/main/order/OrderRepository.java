package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.order.OrderListResponse;
import co.brivedex.omidcomputer.model.order.StatusListResponse;

import g.b.l_2;

/**
 * Fetches state filters and orders for one status.
 */
public interface OrderRepository {

    l_2<StatusListResponse> getStateFilters2(Context context);

    l_2<OrderListResponse> getOrderList2(Context context, String status);

}
