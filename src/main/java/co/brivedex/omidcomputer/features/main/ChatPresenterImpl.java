package co.brivedex.omidcomputer.features.main;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.MessagesResponse;
import co.brivedex.omidcomputer.model.ServiceMessage;

import core.library.base.network.ApiObserver;
import core.library.base.network.SimpleResponse;

import g.b.y.a;
import g.b.y.b_2;

/**
 * Presenter for the chat screen; every request's disposable goes into one container so stop() can
 * cancel them all together.
 */
public class ChatPresenterImpl implements MainPresenterView {

    private final MainPresenterContract view;
    private final MainRemoteSource dataSource;
    private final a disposables;
    private final Context context;

    public ChatPresenterImpl(Context context, MainPresenterContract view, MainRemoteSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;

        // Created before setPresenter so a view calling back into the presenter right away finds
        // the container ready.
        disposables = new a();
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onChargeRequest(ServiceMessage serviceMessage) {
        // Network work runs on the subscribeOn scheduler and callbacks come back on the observeOn
        // scheduler, so the view methods below are called from that thread.
        dataSource.postCharge(context, serviceMessage)
                .subscribeOn(g.b.f0.b_2.b())
                .observeOn(g.b.x.b.a.a())
                .subscribe(new ApiObserver<SimpleResponse>(context) {
                    @Override
                    protected void onRequestStart() {
                        view.loadCategories();
                    }

                    @Override
                    protected void onResponse(SimpleResponse setChargeResult) {
                        // Only success == 1 counts as success; any other value shows the server's
                        // user message instead.
                        if (setChargeResult.getSuccess() == 1) {
                            view.showBankList(setChargeResult);

                        } else {
                            // Appending "" turns a null user message into the text "null" rather
                            // than passing null to the view.
                            view.showMessage(setChargeResult.getUser_message() + "");

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // On failure only this view call and a debug log run; no message reaches
                        // the user.
                        view.showProgress();

                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestFinish() {
                        view.refreshData();
                    }

                    @Override
                    public void onSubscribe(b_2 d) {
                        // Registering here lets stop() dispose this request before it completes.
                        disposables.c(d);

                    }
                });
    }

    @Override
    public void stop() {
        // Disposes every request still in flight; callbacks for them stop arriving.
        disposables.a();
    }

    @Override
    public void onBankSelected(int bank_id) {
        // Uses the same success rule as onChargeRequest: success == 1 shows the list, anything
        // else shows the user message.
        dataSource.getSliders(context, bank_id)
                .subscribeOn(g.b.f0.b_2.b())
                .observeOn(g.b.x.b.a.a())
                .subscribe(
                        new ApiObserver<MessagesResponse>(context) {
                            @Override
                            protected void onRequestStart() {
                                view.hideProgress();
                            }

                            @Override
                            protected void onResponse(MessagesResponse sliderModel) {
                                if (sliderModel.getSuccess() == 1) {
                                    view.showSliders(sliderModel);

                                } else {
                                    view.showMessage(sliderModel.getUser_message() + "");

                                }
                            }

                            @Override
                            protected void onFailure(Throwable e) {
                                view.showProgress();

                                Log.d("onError", ": " + e.getMessage());
                            }

                            @Override
                            protected void onRequestFinish() {
                                view.showLoading();
                            }

                            @Override
                            public void onSubscribe(b_2 d) {
                                disposables.c(d);

                            }
                        });
    }
}
