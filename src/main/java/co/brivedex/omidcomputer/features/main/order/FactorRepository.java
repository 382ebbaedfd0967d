/*
 * Source of factor data for an order: one observable fetches the factor list, and the other asks
 * the server to verify it.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.order.OrderServicesResponse;

import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

public interface FactorRepository {

    Observable<OrderServicesResponse> getFactorList(Context context, int orderId);

    Observable<MessageResponse> verifyFactor(Context context , int orderId);

}
