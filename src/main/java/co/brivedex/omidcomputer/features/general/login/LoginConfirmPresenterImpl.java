/*
 * Runs the login request for a LoginConfirmView and maps its outcome onto the view's callbacks.
 * login hands the AuthRequest to the api; the Observable is subscribed on the io scheduler and
 * observed on the Android main thread. An ApiObserver then turns start, response, failure and
 * finish into view calls. Every subscription goes into one CompositeDisposable that unsubscribe
 * clears, and subscribe does nothing. The constructor registers itself with the view through
 * setPresenter.
 */
package co.brivedex.omidcomputer.features.general.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.AuthRequest;
import co.brivedex.omidcomputer.model.TokenResponse;

import core.mvp.base.network.ApiObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginConfirmPresenterImpl implements LoginConfirmPresenter {

    private final Context context;
    private final LoginConfirmView view;
    private final LoginConfirmApi api;
    private final CompositeDisposable compositeDisposable;

    public LoginConfirmPresenterImpl(Context context, LoginConfirmView view, LoginConfirmApi api) {
        this.context = context;
        this.view = view;
        this.api = api;
        this.compositeDisposable = new CompositeDisposable();
        // Registering here means the view's presenter field points to this instance as soon as
        // construction ends.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void login(AuthRequest authRequest) {

        requestLogin(authRequest);

    }

    /**
     * The observer returned by subscribeWith is not kept; it is disposed instead through the
     * Disposable that onSubscribe adds to compositeDisposable.
     */
    @SuppressLint("CheckResult")
    private void requestLogin(AuthRequest authRequest) {


        Observable<TokenResponse> call = this.api.callLogin(context, authRequest);


        // Progress shows in onRequestStart and hides in onRequestFinish. A success value other than
        // 1 is treated as a rejection that carries a user message.
        call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<TokenResponse>(context) {

                                  @Override
                                  protected void onRequestFinish() {
                                      view.hideProgress();
                                  }

                                  @Override
                                  protected void onResponse(TokenResponse response) {
                                      // For example success 1 calls onLoginSuccess, while 0 or any
                                      // other value shows the server's user_message as a snackbar.
                                      if (response.getSuccess() == 1) {
                                          view.onLoginSuccess(response);
                                      } else
                                          view.showMessage(response.getUser_message() + "");


                                  }

                                  @Override
                                  protected void onFailure(Throwable e) {
                                      // Any error reaching onFailure shows the generic server
                                      // error and logs its message under the tag onError.
                                      view.showServerError();
                                      Log.d("onError", ": " + e.getMessage());


                                  }

                                  @Override
                                  protected void onRequestStart() {
                                      view.showProgress();
                                  }

                                  @Override
                                  public void onSubscribe(Disposable d) {
                                      // Adding the disposable here lets unsubscribe, called on
                                      // pause, cancel this request.
                                      compositeDisposable.add(d);
                                  }


                              }
                );

    }

    @Override
    public void unsubscribe() {
        // clear disposes the current requests but, unlike dispose, keeps the container usable for
        // later logins.
        compositeDisposable.clear();
    }
}
