/*
 * Holds one lazily created instance; each method builds the API interface from
 * ApiClient.getClient(context) and returns its Observable without subscribing, leaving threading
 * to the presenter.
 */
package co.brivedex.omidcomputer.features.fragment.order.servitor;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.ServiceOrderRequest;
import co.brivedex.omidcomputer.model.order.RequestService;
import co.brivedex.omidcomputer.model.order.ProviderListResponse;
import co.brivedex.omidcomputer.model.UrgentServicesRequest;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class ServitorRepositoryImpl implements ServitorRepository {
    private static ServitorRepositoryImpl instance;

    private ServitorRepositoryImpl() {
    }

    /**
     * Created on the first call, and the same instance is returned on every call after that.
     */
    public static ServitorRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new ServitorRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<RequestService> requestService(Context context, ServiceOrderRequest order) {
        // The API interface is created anew on each call rather than kept in a field.
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .requestService(order);
    }

    @Override
    public Observable<ProviderListResponse> fetchServitors(Context context, UrgentServicesRequest request) {
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .getServitors(request);
    }
}
