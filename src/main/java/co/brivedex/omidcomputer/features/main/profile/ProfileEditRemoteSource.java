package co.brivedex.omidcomputer.features.main.profile;

import android.content.Context;

import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.model.Profile;
import co.brivedex.omidcomputer.model.ServiceListResponse;

import h.c0;
import h.h0;

/**
 * Network calls for the province list, the city list of a province, and the multipart profile
 * update.
 */
interface ProfileEditRemoteSource {
    g.b.l_2<ServiceListResponse>
    fetchStates(Context context);

    g.b.l_2<ItemListResponse>
    fetchCities(Context context, int stateId);

    g.b.l_2<Profile> updateProfile2(
            Context context,
            h0 firstName,
            h0 lastName,
            h0 email,
            h0 mobile,
            h0 birthDate,
            h0 avatarDeleted,
            h0 genderId,
            c0.b_2 avatar);
}
