package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.order.OrderServicesResponse;

import g.b.l_2;

import lib.mvp.base.network.BaseResponse;

/**
 * Each call returns a fresh request stream for one order id.
 */
public interface FactorRepository {

    l_2<OrderServicesResponse> getFactorList2(Context context, int orderId);

    l_2<BaseResponse> verifyFactor2(Context context , int orderId);

}
