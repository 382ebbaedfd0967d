/*
 * Asks the server to send an SMS code for a phone number and reports the outcome to a LoginView.
 * sendPhoneNumber calls the api and subscribes on the io scheduler, observing on the main thread.
 * An ApiObserver maps start, response, failure and finish to view methods in the same way as
 * LoginConfirmPresenterImpl. Subscriptions go into one CompositeDisposable cleared by unsubscribe,
 * and subscribe does nothing.
 */
package co.brivedex.omidcomputer.features.general.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.NewUserResponse;

import core.mvp.base.network.ApiObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenterImpl implements LoginPresenter {

    private final Context context;
    private final LoginView view;
    private final LoginApi api;
    private final CompositeDisposable compositeDisposable;

    public LoginPresenterImpl(Context context, LoginView view, LoginApi api) {
        this.context = context;
        this.view = view;
        this.api = api;
        this.compositeDisposable = new CompositeDisposable();
        // Registering here hands this instance to the view as soon as it is constructed.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear disposes a pending SMS request but keeps the container open for later calls.
        compositeDisposable.clear();

    }

    @Override
    public void sendPhoneNumber(String phoneNumber) {
        fetchSmsCode(phoneNumber);
    }

    @SuppressLint("CheckResult")
    private void fetchSmsCode(String phoneNumber) {


        Observable<NewUserResponse> call = this.api.requestSmsCode(context, phoneNumber);


        call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<NewUserResponse>(context) {

                                  @Override
                                  protected void onRequestFinish() {
                                      view.hideProgress();
                                  }

                                  @Override
                                  protected void onResponse(NewUserResponse response) {
                                      // success 1 calls onCodeSent with the whole response, and
                                      // any other value shows the server's user_message.
                                      if (response.getSuccess() == 1) {
                                          view.onCodeSent(response);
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
                                      // Adding the disposable here lets unsubscribe cancel the SMS
                                      // request.
                                      compositeDisposable.add(d);
                                  }


                              }
                );

    }
}
