/*
 * Lists what the edit screen asks of its presenter: its initial data, the cities of a state by id,
 * and a save of the profile as text parts plus an optional avatar file part, which the activity
 * passes as null when no image was picked.
 */
package co.brivedex.omidcomputer.features.main.profile;

import core.mvp.base.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

interface ProfileEditPresenter extends BasePresenter {
    void loadInitialData();

    void getCities(int stateId);

    void saveProfile(RequestBody firstName,
                     RequestBody lastName,
                     RequestBody email,
                     RequestBody tel,
                     RequestBody birthDate,
                     RequestBody avatarDeleted,
                     RequestBody gender,
                     RequestBody provinceId,
                     RequestBody cityId,
                     MultipartBody.Part avatar);
}
