/*
 * Source of the app version response, returned as an observable for the presenter to subscribe to.
 */
package co.brivedex.omidcomputer.features.general.splash;

import android.content.Context;

import co.brivedex.omidcomputer.model.AppVersionResponse;

import io.reactivex.Observable;

interface SplashRepository {
    Observable<AppVersionResponse> fetchUpdate(Context context);
}
