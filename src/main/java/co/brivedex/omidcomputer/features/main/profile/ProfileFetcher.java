/*
 * Contract for loading a profile as an Observable, given the Context to build requests from.
 */
package co.brivedex.omidcomputer.features.main.profile;

import android.content.Context;

import co.brivedex.omidcomputer.model.Profile;

import io.reactivex.Observable;

interface ProfileFetcher {
    Observable<Profile> fetchProfile(Context context);
}
