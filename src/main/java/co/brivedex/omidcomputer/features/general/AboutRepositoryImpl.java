/*
 * Supplies page content over the network through one shared instance: getInstance creates it on
 * first call and returns that same object afterwards.
 */
package co.brivedex.omidcomputer.features.general;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.ContentResponse;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class AboutRepositoryImpl implements AboutRepository {
    private static AboutRepositoryImpl instance;


    private AboutRepositoryImpl() {
    }


    public static AboutRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new AboutRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<ContentResponse> fetchAbout(Context context, String pageId) {

        // A client is built from ApiClient for the given context on every call; the about_Contanct
        // request is returned unsubscribed, so the caller chooses the threads and starts it.
        return ApiClient.getClient(context).create(ApiInterface.class).about_Contanct(pageId);
    }


}
