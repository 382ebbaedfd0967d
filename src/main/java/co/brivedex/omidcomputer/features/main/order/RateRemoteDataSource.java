/*
 * Sends rating calls through the shared API client, reusing one instance that is created lazily.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.order.RateRequest;
import co.brivedex.omidcomputer.model.order.RateResponse;

import core.mvp.base.network.ApiClient;
import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

public class RateRemoteDataSource implements RateDataSource {
    private static RateRemoteDataSource sInstance;

    private RateRemoteDataSource() {
    }

    /**
     * The first call creates the instance, and later calls return the same object.
     */
    public static RateRemoteDataSource getInstance() {
        if (sInstance == null) {
            sInstance = new RateRemoteDataSource();
        }
        return sInstance;
    }


    @Override
    public Observable<RateResponse> getRateList(Context context, int orderId) {
        // Builds an ApiInterface for the given context on each call and returns its observable
        // without subscribing to it.
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .getRateList(orderId);
    }

    @Override
    public Observable<MessageResponse> sendRate(Context context, int orderId, RateRequest request) {
        // The order id and the rating body pass straight to setRate.
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .setRate(orderId, request);
    }

}
