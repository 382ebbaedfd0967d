/*
 * Loads a price list for one id and hands it to a PriceView. The request runs on the IO scheduler
 * and calls back on the main thread, showing progress while it runs. A reply with success code 1
 * shows the list, any other code shows the server message, and a thrown error shows a failure and
 * is logged. unsubscribe clears the shared CompositeDisposable to cancel a request that is still
 * running.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.order.ServicesResponse;

import core.mvp.base.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PriceListPresenter implements PricePresenter {

    private final PriceView view;
    private final PriceDataSource dataSource;
    private final Context context;
    private final CompositeDisposable disposables;


    public PriceListPresenter(Context context, PriceView view, PriceDataSource dataSource) {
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
    public void loadPriceList(int orderId) {
        dataSource.getPriceList(context, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ServicesResponse>(context) {
                    @Override
                    protected void onResponse(ServicesResponse servicesResponse) {
                        // Only code 1 shows the list. With any other code, such as 0,
                        // getUser_message is shown, and it prints as null if that returns null.
                        if (servicesResponse.getSuccess() == 1) {
                            view.showPriceList(servicesResponse);
                        } else {
                            view.showMessage("" + servicesResponse.getUser_message());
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
                        // Kept so that unsubscribe can stop the request.
                        disposables.add(d);
                    }
                });
    }

}
