/*
 * Source of the two server calls, each returned as an Observable for the caller to schedule and
 * subscribe.
 */
package co.brivedex.omidcomputer.features.fragment.order.servitor;

import android.content.Context;

import co.brivedex.omidcomputer.model.ServiceOrderRequest;
import co.brivedex.omidcomputer.model.order.RequestService;
import co.brivedex.omidcomputer.model.order.ProviderListResponse;
import co.brivedex.omidcomputer.model.UrgentServicesRequest;

import io.reactivex.Observable;

public interface ServitorRepository {
    Observable<RequestService> requestService(Context context, ServiceOrderRequest order);
    Observable<ProviderListResponse> fetchServitors(Context context, UrgentServicesRequest request);
}
