package co.brivedex.omidcomputer.features.general.login;

import android.content.Context;

import co.brivedex.omidcomputer.model.NewUserResponse;

/**
 * Asks the server to send an SMS code to the phone.
 */
interface LoginApi {
    g.b.l_2<NewUserResponse> requestSmsCode(Context context, String phoneNumber);
}
