package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.order.RateRequest;
import co.brivedex.omidcomputer.model.order.RateResponse;

import core.mvp.base.network.MessageResponse;

import g.b.l_2;

/**
 * Remote calls for rating, keyed by order id.
 */
public interface RateDataSource {

    l_2<RateResponse> getRateList2(Context context, int orderId);

    l_2<MessageResponse> sendRate(Context context, int orderId, RateRequest request);
}
