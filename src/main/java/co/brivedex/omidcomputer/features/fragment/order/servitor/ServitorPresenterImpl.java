/*
 * Runs the two server calls on the io scheduler and handles their results on the main thread. Each
 * result becomes a call on the view: a success value of 1 goes to showServitors or showRequest,
 * any other value goes to showMessage with the server's user message, and a failure goes to
 * showError. showLoading and hideLoading bracket each call. Every subscription goes into one
 * CompositeDisposable, which unsubscribe clears.
 */
package co.brivedex.omidcomputer.features.fragment.order.servitor;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.ServiceOrderRequest;
import co.brivedex.omidcomputer.model.order.RequestService;
import co.brivedex.omidcomputer.model.order.ProviderListResponse;
import co.brivedex.omidcomputer.model.UrgentServicesRequest;

import core.mvp.base.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ServitorPresenterImpl implements ServitorPresenter {
    private final ServitorRepository repository;
    private final CompositeDisposable disposables;
    private final Context context;
    private final ServitorView view;

    public ServitorPresenterImpl(Context context, ServitorView view, ServitorRepository repo) {

        this.context = context;
        this.view = view;
        this.repository = repo;
        this.disposables = new CompositeDisposable();
        // The presenter registers itself with the view, so whoever builds it does not need to call
        // setPresenter.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void requestService(ServiceOrderRequest serviceOrderRequest) {
        repository.requestService(context, serviceOrderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<RequestService>(context) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so that unsubscribe can dispose a call that is still running.
                        disposables.add(disposable);
                    }

                    @Override
                    protected void onResponse(RequestService response) {
                        if (response.getSuccess() == 1) {
                            view.showRequest(response);
                        } else {
                            // The empty-string prefix turns a null user message into the text
                            // "null" instead of passing null on.
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }
                });

    }

    @Override
    public void loadServitors(UrgentServicesRequest request) {
        // Same pattern as requestService; only the response type and the success callback differ.
        repository.fetchServitors(context, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ProviderListResponse>(context) {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    protected void onResponse(ProviderListResponse response) {
                        if (response.getSuccess() == 1) {
                            view.showServitors(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }
                });
    }

    @Override
    public void unsubscribe() {

        // Called from the fragment's onPause override. After this the composite stays usable, so a
        // later load is tracked again.
        disposables.clear();
    }
}
