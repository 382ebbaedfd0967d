/*
 * Asks the server to send an SMS code to the given phone number and returns the new-user response
 * as an Observable. One shared instance is created lazily, and ApiClient builds a new client on
 * every call.
 */
package co.brivedex.omidcomputer.features.general.login;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.NewUserResponse;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class LoginRepository implements LoginApi {

    private static LoginRepository instance;

    private LoginRepository() {
    }

    public static LoginRepository getInstance() {
        if (instance == null) {
            instance = new LoginRepository();
        }

        return instance;
    }

    @Override
    public Observable<NewUserResponse> requestSmsCode(Context context, String phoneNumber) {
        return ApiClient.getClient(context).create(ApiInterface.class).checkLogin(phoneNumber);
    }
}
