/*
 * Loads one detail record and routes the outcome to a DetailView. loadDetail passes the id to
 * fetchDetail, which runs the data source request on the IO scheduler and delivers callbacks on
 * the Android main thread. Each subscription is kept in a CompositeDisposable so that unsubscribe
 * can cancel requests still in flight.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.DetailService;

import core.mvp.base.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DetailPresenterImpl implements DetailPresenter {
    private final DetailView view;
    private final DetailDataSource dataSource;
    private final Context context;
    /**
     * Holds every request subscription. It is cleared rather than disposed, so later loads can
     * still add to it.
     */
    private final CompositeDisposable disposables;


    public DetailPresenterImpl(Context context, DetailView view, DetailDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;
        this.disposables = new CompositeDisposable();
        // Hands this presenter to the view during construction, so the view holds it before any
        // load starts.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void loadDetail(int orderId) {
        fetchDetail(orderId);
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }


    private void fetchDetail(int serviceId) {
        dataSource.getDetailService(context, serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<DetailService>(context) {
                    @Override
                    protected void onResponse(DetailService detailService) {
                        // A reply counts as success only when its code is exactly 1. Any other
                        // value shows the server message instead, and a null message prints as the
                        // text null because of the string concatenation.
                        if (detailService.getSuccess() == 1) {
                            view.showDetail(detailService);
                        } else {
                            view.showMessage("" + detailService.getUser_message());
                        }

                    }

                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showFailure();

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
}
