/*
 * Fetches price lists through the shared API client, reusing one instance that is created lazily.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.order.ServicesResponse;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class PriceRemoteDataSource implements PriceDataSource {
    private static PriceRemoteDataSource sInstance;

    private PriceRemoteDataSource() {
    }

    /**
     * Creates the instance on first use and returns that object on every later call.
     */
    public static PriceRemoteDataSource getInstance() {
        if (sInstance == null) {
            sInstance = new PriceRemoteDataSource();
        }
        return sInstance;
    }


    @Override
    public Observable<ServicesResponse> getPriceList(Context context, int serviceId) {
        // Builds an ApiInterface on each call and returns its observable without subscribing to
        // it.
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .getPriceList(serviceId);
    }
}
