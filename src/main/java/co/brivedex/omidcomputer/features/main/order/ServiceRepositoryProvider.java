/*
 * Fetches one service's details by id from the server as an Observable, through one lazily created
 * shared instance. Each call builds its client anew, so the request carries the token stored at
 * call time; the id is passed to the API as given.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.DetailService;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class ServiceRepositoryProvider implements DetailDataSource {

    private static ServiceRepositoryProvider instance;

    private ServiceRepositoryProvider() {
    }

    public static ServiceRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new ServiceRepositoryProvider();
        }

        return instance;
    }

    @Override
    public Observable<DetailService> getDetailService(Context context, int serviceId) {
        return ApiClient.getClient(context).create(ApiInterface.class).getDetailService(serviceId);
    }
}
