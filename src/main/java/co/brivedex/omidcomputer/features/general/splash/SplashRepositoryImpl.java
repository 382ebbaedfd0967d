/*
 * Single shared repository whose fetchUpdate asks ApiClient for a client and calls getUpdate on
 * the ApiInterface service built from it.
 */
package co.brivedex.omidcomputer.features.general.splash;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.AppVersionResponse;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class SplashRepositoryImpl implements SplashRepository {

    private static SplashRepositoryImpl instance;

    private SplashRepositoryImpl() {
    }

    /**
     * Created on the first call and returned on every later call.
     */
    public static SplashRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new SplashRepositoryImpl();
        }

        return instance;
    }

    @Override
    public Observable<AppVersionResponse> fetchUpdate(Context context) {
        // The given context is passed on to ApiClient to build the client.
        return ApiClient.getClient(context).create(ApiInterface.class).getUpdate();
    }


}
