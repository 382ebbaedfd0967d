/*
 * Sends the login confirmation request, an AuthRequest, to the server and returns the token
 * response as an Observable. One shared instance is created lazily. Each call builds a new
 * Retrofit client, so the request carries whatever token is stored at that moment.
 */
package co.brivedex.omidcomputer.features.general.login;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.AuthRequest;
import co.brivedex.omidcomputer.model.TokenResponse;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class LoginConfirmRepository implements LoginConfirmApi {

    private static LoginConfirmRepository instance;

    private LoginConfirmRepository() {
    }

    public static LoginConfirmRepository getInstance() {
        if (instance == null) {
            instance = new LoginConfirmRepository();
        }

        return instance;
    }

    @Override
    public Observable<TokenResponse> callLogin(Context context, AuthRequest authRequest) {
        // Nothing is sent until the Observable is subscribed; failures reach the subscriber's
        // onError.
        return ApiClient.getClient(context).create(ApiInterface.class).checkConfirm(authRequest);
    }
}
