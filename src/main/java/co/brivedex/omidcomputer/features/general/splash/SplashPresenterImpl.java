/*
 * Fetches the version response through the repository on an IO thread and hands it to the view on
 * the main thread. A response with success 1 goes to showUpdate, any other goes to showMessage
 * with the user message, and a failed request goes to showError. The constructor registers the
 * presenter with the view, and each subscription is added to disposables so that unsubscribe can
 * cancel it.
 */
package co.brivedex.omidcomputer.features.general.splash;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.AppVersionResponse;

import core.mvp.base.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the update check and routes its result to the view. Subscriptions are collected in
 * disposables and cleared by unsubscribe() when the view pauses.
 */
public class SplashPresenterImpl implements SplashPresenter {
    private final CompositeDisposable disposables;
    private final Context context;
    private final SplashView view;
    private final SplashRepository repository;

    public SplashPresenterImpl(Context context, SplashView view, SplashRepository repository) {
        disposables = new CompositeDisposable();
        this.context = context;
        this.view = view;
        this.repository = repository;

        // The view is called from inside this constructor, so it must accept setPresenter before
        // construction finishes.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear disposes the pending requests but keeps the container usable, so later checkUpdate
        // calls still work.
        disposables.clear();
    }

    @Override
    public void checkUpdate() {
        checkForUpdate();
    }

    private void checkForUpdate() {
        // subscribeOn moves the network call to the IO scheduler and observeOn brings the
        // callbacks back to the main thread, where the view may touch its UI.
        repository.fetchUpdate(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<AppVersionResponse>(context) {
                @Override
                protected void onRequestFinish() {
                }

                @Override
                protected void onResponse(AppVersionResponse response) {
                    if (response.getSuccess() == 1)
                        view.showUpdate(response);
                    else {
                        // The string concatenation turns a null user message into the text "null"
                        // instead of passing null.
                        view.showMessage("" + response.getUser_message());
                    }
                }

                @Override
                protected void onFailure(Throwable error) {
                    // The view is notified before the error is logged.
                    view.showError();
                    Log.d("onError", ": " + error.getMessage());
                }

                @Override
                protected void onRequestStart() {
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    // Kept so that unsubscribe() can dispose the pending request.
                    disposables.add(disposable);

                }
            });

    }
}
