/*
 * Fetches the signed-in user's profile as an Observable, through one lazily created shared
 * instance. The stored token that ApiClient attaches is the only thing identifying the user, so
 * with no token the request goes without an Authorization header.
 */
package co.brivedex.omidcomputer.features.main.profile;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.Profile;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class ProfileRemoteSource implements ProfileFetcher {

    private static ProfileRemoteSource instance;

    private ProfileRemoteSource() {
    }

    public static ProfileRemoteSource getInstance() {
        if (instance == null) {
            instance = new ProfileRemoteSource();
        }

        return instance;
    }

    @Override
    public Observable<Profile> fetchProfile(Context context) {
        return ApiClient.getClient(context).create(ApiInterface.class).getProfile();
    }
}
