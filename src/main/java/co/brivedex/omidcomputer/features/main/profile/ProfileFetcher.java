package co.brivedex.omidcomputer.features.main.profile;

import io.reactivex.Observable;
import android.content.Context;

import co.brivedex.omidcomputer.model.Profile;

/**
 * Returns the profile as an observable stream for the given context.
 */
interface ProfileFetcher {
    Observable<Profile> fetchProfile(Context context);
}
