/*
 * Loads categories or services for the select fragment and passes the outcome to its view. Each
 * load runs the data source's Observable on the io scheduler and delivers results on the Android
 * main thread. Through ApiObserver, it shows the loading indicator at start and hides it at
 * finish. A success flag of 1 goes to the view's show method, any other flag to a message, and an
 * error to the server-error message. Every subscription is kept in one CompositeDisposable, which
 * unsubscribe clears.
 */
package co.brivedex.omidcomputer.features.fragment.order.select;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.home.category.CategoryModel;
import co.brivedex.omidcomputer.model.order.ProductListResponse;

import core.mvp.base.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderSqSelectPresenterImpl implements OrderSqSelectPresenter {

    private final Context context;
    private final OrderSqSelectView view;
    private final OrderSqSelectDataSource repository;
    private final CompositeDisposable disposables;

    public OrderSqSelectPresenterImpl(Context context, OrderSqSelectView view, OrderSqSelectDataSource repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        // Registers itself with the view, so constructing the presenter is enough to connect the
        // two.
        view.setPresenter(this);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear disposes the current subscriptions but keeps the composite usable, so later loads
        // on the same presenter are still tracked.
        disposables.clear();
    }

    @Override
    public void loadServices(int catId) {

        repository.getServices(context, catId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ProductListResponse>(context) {
            @Override
            protected void onRequestFinish() {
                view.hideServicesLoading();
            }

            @Override
            protected void onResponse(ProductListResponse response) {
                // Only a success value of 1 counts; for any other value, the server's user message
                // is shown.
                if (response.getSuccess() == 1) {
                    view.showServices(response);
                } else {
                    view.showMessage(response.getUser_message() + "");
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                view.showServerError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void onRequestStart() {
                view.showServicesLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Each subscription is added to the composite, which unsubscribe clears when the
                // fragment's view goes.
                disposables.add(d);
            }

        });

    }

    @Override
    public void updateCartCount(int count) {
        // Passes the count straight to the view, which shows or hides the next bar.
        view.showCartCount(count);
    }

    @Override
    public void loadCategories(int id) {
        repository.getCategories(context, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<CategoryModel>(context) {
            @Override
            protected void onRequestFinish() {
                view.hideCategoriesLoading();
            }

            @Override
            protected void onResponse(CategoryModel response) {
                if (response.getSuccess() == 1) {
                    view.showCategories(response);
                } else {
                    view.showMessage(response.getUser_message() + "");
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                view.showServerError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void onRequestStart() {
                view.showCategoriesLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Tracked like the services subscription, so unsubscribe disposes this one as
                // well.
                disposables.add(d);
            }

        });

    }
}
