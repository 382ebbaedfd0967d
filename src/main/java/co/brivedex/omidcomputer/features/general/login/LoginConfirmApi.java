package co.brivedex.omidcomputer.features.general.login;

import io.reactivex.Observable;
import android.content.Context;

import co.brivedex.omidcomputer.model.AuthRequest;
import co.brivedex.omidcomputer.model.TokenResponse;

/**
 * Sends the confirmation request and returns a stream of the token response.
 */
interface LoginConfirmApi {
    Observable<TokenResponse> callLogin(Context context, AuthRequest authRequest);
}
