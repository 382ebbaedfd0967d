/*
 * Loads the status filters and the order list for one filter value, both from an OrderRepository.
 * loadOrderList starts the filter request at once and posts the list request to run a little later
 * as a separate subscription. Both requests run on the IO scheduler and deliver on the main
 * thread. Replies with success code 1 reach the view, other codes show the server message, and
 * thrown errors show a server error and are logged. Only the list request drives the loading
 * indicator.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import co.brivedex.omidcomputer.model.order.OrderListResponse;
import co.brivedex.omidcomputer.model.order.StatusListResponse;

import core.mvp.base.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderListPresenterImpl implements OrderListPresenter {

    private final OrderListView view;
    private final OrderRepository repository;
    private final Context context;
    /**
     * Collects every subscription from both requests; unsubscribe clears it without disposing the
     * container.
     */
    private final CompositeDisposable disposables;


    public OrderListPresenterImpl(Context context, OrderListView view, OrderRepository repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);

    }

    /**
     * The filter request carries no filter value, so it is repeated unchanged on every
     * loadOrderList call.
     */
    private void fetchStateFilters() {

        repository.getStateFilters(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<StatusListResponse>(context) {
                    @Override
                    protected void onResponse(StatusListResponse statusListResponse) {
                        if (statusListResponse.getSuccess() == 1) {
                            // Only code 1 shows the filters. A failure here shows a server error
                            // but does not stop the list request, which is posted separately.
                            view.showStateFilters(statusListResponse);
                        } else {
                            view.showMessage("" + statusListResponse.getUser_message());
                        }

                    }

                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();

                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestFinish() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }


    /**
     * currentFilter goes to the repository unchanged; no check is made here for null or empty
     * values.
     */
    private void fetchOrderList(String currentFilter) {
        repository.getOrderList(context, currentFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OrderListResponse>(context) {
                    @Override
                    protected void onResponse(OrderListResponse orderListResponse) {
                        // Same rule as the filters: success code 1 shows the list, and any other
                        // code such as 0 shows getUser_message, which prints as null if that
                        // returns null.
                        if (orderListResponse.getSuccess() == 1) {
                            view.showOrderList(orderListResponse);
                        } else {
                            view.showMessage("" + orderListResponse.getUser_message());
                        }

                    }

                    @Override
                    protected void onRequestStart() {
                        // Loading is shown when the request starts and hidden when it finishes, as
                        // in the other presenters.
                        view.showLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();

                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onRequestFinish() {
                        view.hideLoading();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadOrderList(String currentFilter) {
        fetchStateFilters();
        // the order list request starts 50 ms after the filter request
        new Handler().postDelayed(() -> fetchOrderList(currentFilter), 50);
    }


}
