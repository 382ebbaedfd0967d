/*
 * Stateless factor repository shared through one lazily created instance. Every call builds an
 * ApiInterface from ApiClient for the given context and returns its observable with no scheduler
 * applied.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.order.OrderServicesResponse;

import io.reactivex.Observable;

import core.mvp.base.network.ApiClient;
import core.mvp.base.network.MessageResponse;

public class FactorRepositoryImpl implements FactorRepository {

    private static FactorRepositoryImpl INSTANCE = null;

    private FactorRepositoryImpl() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FactorRepositoryImpl getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FactorRepositoryImpl();
        }
        return INSTANCE;
    }

    @Override
    public Observable<OrderServicesResponse> getFactorList(Context context, int order_id) {
        // The client is obtained afresh for each request from the given context.
        ApiInterface apiInterface = ApiClient.getClient(context).create(ApiInterface.class);
        return apiInterface.getFactorList(order_id);
    }

    @Override
    public Observable<MessageResponse> verifyFactor(Context context, int order_id) {
        ApiInterface apiInterface = ApiClient.getClient(context).create(ApiInterface.class);
        return apiInterface.verifyFactor(order_id);
    }

}
