/*
 * Source of order data: one observable fetches the available state filters, and the other fetches
 * orders for one status value.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.order.OrderListResponse;
import co.brivedex.omidcomputer.model.order.StatusListResponse;

import io.reactivex.Observable;

public interface OrderRepository {

    Observable<StatusListResponse> getStateFilters(Context context);

    Observable<OrderListResponse> getOrderList(Context context, String status);

}
