/*
 * Declares the single server call that asks for an SMS code to be sent to a phone number,
 * delivered as an Observable of the response.
 */
package co.brivedex.omidcomputer.features.general.login;

import android.content.Context;

import co.brivedex.omidcomputer.model.NewUserResponse;

import io.reactivex.Observable;

interface LoginApi {
    Observable<NewUserResponse> requestSmsCode(Context context, String phoneNumber);
}
