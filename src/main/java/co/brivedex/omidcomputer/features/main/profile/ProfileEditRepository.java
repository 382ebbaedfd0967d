/*
 * Forwards each remote-source request to an ApiInterface created from ApiClient for the given
 * context and returns that API's Observable as it is. Subscribing, threading and error handling
 * are left to the caller. The same instance is returned by every getInstance call after the first.
 */
package co.brivedex.omidcomputer.features.main.profile;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.model.Profile;
import co.brivedex.omidcomputer.model.ServiceListResponse;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Lazy singleton without synchronization, so it should only be created from a single thread. Each
 * call builds a fresh ApiInterface from ApiClient.getClient(context).
 */
public class ProfileEditRepository implements ProfileEditRemoteSource {
    private static ProfileEditRepository instance;

    private ProfileEditRepository() {
    }

    public static ProfileEditRepository getInstance() {
        if (instance == null)
            instance = new ProfileEditRepository();
        return instance;
    }

    @Override
    public Observable<ServiceListResponse> fetchStates(Context context) {
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .getStates(83);
    }

    @Override
    public Observable<ItemListResponse> fetchCities(Context context, int stateId) {
        // stateId is forwarded without any check, including 0.
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .getCities(stateId);
    }

    @Override
    public Observable<Profile> updateProfile(
            Context context,
            RequestBody firstName,
            RequestBody lastName,
            RequestBody email,
            RequestBody tel,
            RequestBody birthDate,
            RequestBody avatarDeleted,
            RequestBody genderId,
            RequestBody provinceId,
            RequestBody cityId,
            MultipartBody.Part avatar) {
        // Arguments are positional, so changing the order here would send each value under another
        // field.
        return ApiClient.getClient(context)
                .create(ApiInterface.class)
                .updateProfile(firstName,lastName,email,tel,birthDate,avatarDeleted,genderId,provinceId,cityId,avatar);
    }

}
