/*
 * Loads a profile from a ProfileFetcher when loadData is called and shows it on a ProfileLoadView.
 * The request runs on the io scheduler and delivers on the main thread, with the view's progress
 * shown at request start and hidden at finish. Its subscription is kept in a CompositeDisposable
 * that unsubscribe clears.
 */
package co.brivedex.omidcomputer.features.main.profile;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.Profile;

import core.mvp.base.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfilePresenterImpl implements ProfileLoadPresenter {

    private final Context context;
    private final ProfileLoadView view;
    private final ProfileFetcher repository;
    private final CompositeDisposable disposables;


    public ProfilePresenterImpl(Context context, ProfileLoadView view, ProfileFetcher repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();

        // The view receives this presenter at construction, so it can call loadData on it
        // afterwards.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadData() {
        fetchProfile();
    }

    private void fetchProfile() {
        repository.fetchProfile(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Profile>(context) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ProfilePresenterImpl.this.disposables.add(d);
                    }

                    @Override
                    protected void onResponse(Profile profile) {
                        // A success flag of 1 shows the profile; any other value shows the
                        // server's user message instead. Because of the empty-string
                        // concatenation, a null message becomes the text "null".
                        if (profile.getSuccess() == 1) {
                            view.showProfile(profile);
                        } else {
                            view.showMessage("" + profile.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable err) {
                        // Failures show the view's error state rather than a message; the
                        // throwable's detail goes only to the debug log.
                        view.showError();

                        Log.d("onError", ": " + err.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showProgress();
                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideProgress();
                    }
                });
    }
}
