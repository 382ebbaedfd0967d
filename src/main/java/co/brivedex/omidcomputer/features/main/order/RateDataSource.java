/*
 * Two rating calls keyed by order id: fetch the rate list, and send a RateRequest that is answered
 * with a plain message reply.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.order.RateRequest;
import co.brivedex.omidcomputer.model.order.RateResponse;

import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

public interface RateDataSource {

    Observable<RateResponse> getRateList(Context context, int orderId);

    Observable<MessageResponse> sendRate(Context context, int orderId, RateRequest request);
}
