/*
 * Network contract behind profile editing: it fetches the states, fetches the cities of one state
 * and updates the profile. Each call takes the Context the client is built from and returns an
 * RxJava Observable, so nothing runs until a caller subscribes.
 */
package co.brivedex.omidcomputer.features.main.profile;

import android.content.Context;

import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.model.Profile;
import co.brivedex.omidcomputer.model.ServiceListResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

interface ProfileEditRemoteSource {
    Observable<ServiceListResponse>
    fetchStates(Context context);

    Observable<ItemListResponse>
    fetchCities(Context context, int stateId);

    /**
     * The text parts and the optional avatar part are forwarded in this exact order, so the
     * callers must keep to it.
     */
    Observable<Profile> updateProfile(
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
            MultipartBody.Part avatar);
}
