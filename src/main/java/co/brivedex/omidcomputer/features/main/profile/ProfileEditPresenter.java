package co.brivedex.omidcomputer.features.main.profile;

import e.a.a.a;

import h.c0;
import h.h0;

/**
 * The avatar may be null, in which case no image part is sent. All other fields are request
 * bodies.
 */
interface ProfileEditPresenter extends a {
    void loadInitialData();

    void getCities(int stateId);

    void saveProfile(h0 firstName,
                     h0 lastName,
                     h0 email,
                     h0 mobile,
                     h0 birthDate,
                     h0 avatarDeleted,
                     h0 gender,
                     c0.b_2 avatar);
}
