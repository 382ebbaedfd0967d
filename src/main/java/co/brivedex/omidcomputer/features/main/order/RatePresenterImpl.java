/*
 * Loads a rate list for an order and submits a rating for it, both through a RateDataSource. Each
 * request runs on the IO scheduler and calls back on the main thread, using the view's single
 * progress pair. Replies with success code 1 reach showRateList or showRateResult, other codes
 * show the server message, and thrown errors show a failure and are logged. Nothing requires
 * loading the list before sending a rating: the two calls are independent and share one
 * CompositeDisposable that unsubscribe clears.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.order.RateRequest;
import co.brivedex.omidcomputer.model.order.RateResponse;

import core.mvp.base.network.ApiObserver;
import core.mvp.base.network.MessageResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RatePresenterImpl implements RatePresenter {
    private final RateView view;
    private final RateDataSource dataSource;
    private final Context context;
    /**
     * Holds the subscriptions of both requests. It is cleared rather than disposed, so the
     * presenter can issue new requests afterwards.
     */
    private final CompositeDisposable disposables;


    public RatePresenterImpl(Context context, RateView view, RateDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();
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
    public void loadRateList(int orderId) {
        // The order id is forwarded unchanged, with no check here for zero or negative values.
        dataSource.getRateList(context, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<RateResponse>(context) {
                    @Override
                    protected void onResponse(RateResponse rateResponse) {
                        // Code 1 shows the list. Any other code, for example 0, shows
                        // getUser_message, which prints as null if that returns null.
                        if (rateResponse.getSuccess() == 1) {
                            view.showRateList(rateResponse);
                        } else {
                            view.showMessage("" + rateResponse.getUser_message());
                        }

                    }

                    @Override
                    protected void onRequestStart() {
                        // Loading and rating use the same showProgress and hideProgress pair, with
                        // no count of requests in flight.
                        view.showProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showFailure();

                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void setRate(int orderId, RateRequest request) {

        // The RateRequest body is sent as given, with no local validation.
        dataSource.sendRate(context, orderId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MessageResponse>(context) {
                    @Override
                    protected void onResponse(MessageResponse messageResponse) {
                        // Same rule as the list: code 1 passes the message reply to
                        // showRateResult, and anything else shows the server text.
                        if (messageResponse.getSuccess() == 1) {
                            view.showRateResult(messageResponse);
                        } else {
                            view.showMessage("" + messageResponse.getUser_message());
                        }

                    }

                    @Override
                    protected void onRequestStart() {
                        view.showProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showFailure();

                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }
}
