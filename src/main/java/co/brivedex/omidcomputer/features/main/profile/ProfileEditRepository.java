package co.brivedex.omidcomputer.features.main.profile;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.model.Profile;
import co.brivedex.omidcomputer.model.ServiceListResponse;

import e.a.a.c.b_2;

import h.c0;
import h.h0;

/**
 * Lazy singleton without synchronization, so it should only be created from a single thread. Each
 * call builds a fresh ApiInterface from b_2.a(context).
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
    public g.b.l_2<ServiceListResponse> fetchStates(Context context) {
        return b_2.a(context)
                .create(ApiInterface.class)
                .getStates(83);
    }

    @Override
    public g.b.l_2<ItemListResponse> fetchCities(Context context, int stateId) {
        return b_2.a(context)
                .create(ApiInterface.class)
                .getCities(stateId);
    }

    @Override
    public g.b.l_2<Profile> updateProfile2(
            Context context,
            h0 firstName,
            h0 lastName,
            h0 email,
            h0 mobile,
            h0 birthDate,
            h0 avatarDeleted,
            h0 genderId,
            c0.b_2 avatar) {
        return b_2.a(context)
                .create(ApiInterface.class)
                .updateProfile(firstName,lastName,email,mobile,birthDate,avatarDeleted,genderId,avatar);
    }

}
