package co.brivedex.omidcomputer.features.main.profile;

import android.content.Context;

import co.brivedex.omidcomputer.model.Profile;

/**
 * Returns the profile as an observable stream for the given context.
 */
interface ProfileFetcher {
    g.b.l_2<Profile> fetchProfile(Context context);
}
