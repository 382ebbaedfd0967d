/*
 * Drives an order detail screen with two independent requests, reject and load detail, both taken
 * from an OrderDataSource. Each request runs on the IO scheduler, reports back on the main thread,
 * and uses the view's single progress indicator. Replies with success code 1 go to the matching
 * view method and other codes show the server's message, while thrown errors show the generic
 * failure and are logged. Subscriptions collect in one CompositeDisposable that unsubscribe
 * clears.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.order.OrderResponse;

import core.mvp.base.network.ApiObserver;
import core.mvp.base.network.MessageResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderActionPresenterImpl implements OrderActionPresenter {
    private final OrderDetailView view;
    private final OrderDataSource dataSource;
    private final Context context;
    /**
     * Shared by both requests, so unsubscribe cancels a pending reject and a pending detail load
     * together.
     */
    private final CompositeDisposable disposables;


    public OrderActionPresenterImpl(Context context, OrderDetailView view, OrderDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;
        this.disposables = new CompositeDisposable();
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
    public void rejectOrder(int serviceId) {
        // The id is passed straight to the data source with no local check, so a zero or negative
        // id reaches the request unchanged.
        dataSource.rejectOrder(context, serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MessageResponse>(context) {
                    @Override
                    protected void onResponse(MessageResponse messageResponse) {
                        // Only success code 1 reaches showRejectResult; any other code, for
                        // example 0, shows getUser_message instead.
                        if (messageResponse.getSuccess() == 1) {
                            view.showRejectResult(messageResponse);
                        } else {
                            view.showMessage("" + messageResponse.getUser_message());
                        }

                    }

                    @Override
                    protected void onRequestStart() {
                        // Both requests use the same showProgress and hideProgress pair, with no
                        // count of how many are running.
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
                        // Registering the disposable is what lets unsubscribe stop this request
                        // before its reply arrives.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadOrderDetail(int serviceId) {
        fetchOrderDetail(serviceId);

    }

    private void fetchOrderDetail(int serviceId) {
        dataSource.getOrderDetail(context, serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OrderResponse>(context) {
                    @Override
                    protected void onResponse(OrderResponse orderResponse) {
                        // Same success rule as the reject request: code 1 shows the order, and
                        // anything else shows the server message.
                        if (orderResponse.getSuccess() == 1) {
                            view.showOrderDetail(orderResponse);
                        } else {
                            view.showMessage("" + orderResponse.getUser_message());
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
