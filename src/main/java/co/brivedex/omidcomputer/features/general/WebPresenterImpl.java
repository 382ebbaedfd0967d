/*
 * Fetches a page's content for a WebViewContract and reports the outcome back to it. The
 * constructor registers the presenter with the view; loadPage runs the repository request on the
 * io scheduler, delivers on the main thread, and adds each subscription to one
 * CompositeDisposable. unsubscribe cancels pending loads through that container, while subscribe
 * does nothing, so nothing reloads afterwards.
 */
package co.brivedex.omidcomputer.features.general;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.ContentResponse;

import core.mvp.base.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WebPresenterImpl implements WebPresenter {

    private final WebViewContract view;
    private final CompositeDisposable disposables;
    private final AboutRepository repository;
    private final Context context;

    public WebPresenterImpl(Context context, WebViewContract view, AboutRepository aboutRepository) {
        this.context = context;
        this.view = view;
        this.repository = aboutRepository;

        disposables = new CompositeDisposable();

        // The view receives this presenter here, so callers need not call setPresenter themselves.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear disposes current subscriptions but keeps the container usable, so later loadPage
        // calls can still add theirs; dispose would dispose later additions at once.
        disposables.clear();
    }

    @Override
    public void loadPage(String Id) {
         repository.fetchAbout(context, Id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ContentResponse>(context) {
                    protected void onResponse(ContentResponse mData) {

                        // Only a success code of 1 shows the content; any other value shows the
                        // server's user_message, and a null message appears as the text null.
                        if (mData.getSuccess()==1) {
                            view.showContent(mData);
                        } else {
                            view.showMessage(mData.getUser_message() + "");
                        }
                    }

                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    protected void onRequestFinish() {
                        view.hideLoading();
                    }

                    // Failed requests show the generic server error and log the exception message.
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    // Each subscription is kept so unsubscribe can cancel it.
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
