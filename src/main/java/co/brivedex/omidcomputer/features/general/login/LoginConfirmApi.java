/*
 * Declares the login call, which sends an AuthRequest with a Context and returns the server's
 * token response as an Observable.
 */
package co.brivedex.omidcomputer.features.general.login;

import android.content.Context;

import co.brivedex.omidcomputer.model.AuthRequest;
import co.brivedex.omidcomputer.model.TokenResponse;

import io.reactivex.Observable;

interface LoginConfirmApi {
    Observable<TokenResponse> callLogin(Context context, AuthRequest authRequest);
}
