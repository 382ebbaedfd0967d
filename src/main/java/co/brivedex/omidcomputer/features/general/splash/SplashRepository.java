package co.brivedex.omidcomputer.features.general.splash;

import android.content.Context;

import co.brivedex.omidcomputer.model.AppVersionResponse;

import g.b.l_2;

/**
 * Source of the update information, delivered as a reactive stream.
 */
interface SplashRepository {
    l_2<AppVersionResponse> fetchUpdate(Context context);
}
