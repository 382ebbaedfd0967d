/*
 * Drives the add and edit address screen. start() loads the city list. addNewAddress and
 * editAddress send the form through the data source. Each request runs on the io scheduler and
 * reports back on the main thread, through an ApiObserver that brackets it with showLoading and
 * hideLoading. Every subscription goes into one CompositeDisposable, which unsubscribe() clears.
 * subscribe() does nothing, so the caller must invoke start() itself to fill the city list.
 */
package co.brivedex.omidcomputer.features.main.address;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.model.LocationInfo;

import core.mvp.base.network.ApiObserver;
import core.mvp.base.network.MessageResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the add and edit address screen. All three requests share one subscription
 * container, so unsubscribe() covers city loading and saving alike.
 */
public class AddressEditPresenter implements AddressEditPresenterContract {
    private final AddressEditView view;
    private final AddressEditDataSource dataSource;
    private final Context context;
    private final CompositeDisposable disposables;

    /**
     * The presenter hands itself to the view before returning, so the view can call start() or the
     * save methods right after construction.
     */
    public AddressEditPresenter(Context context, AddressEditView view, AddressEditDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;
        this.disposables = new CompositeDisposable();

        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    /**
     * The cities reply is checked for getSuccess() == 1. Any other value, for example 0, shows the
     * server's user message instead of a list.
     */
    private void loadCities() {
        dataSource.fetchCities(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ItemListResponse>(context) {
                    @Override
                    protected void onRequestFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onResponse(ItemListResponse items) {

                        // The empty-string prefix turns the user message into a String, so a null
                        // message would be shown as the text "null".
                        if (items.getSuccess() == 1)
                            view.showCities(items);
                        else view.showMessage("" + items.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        // Loading is shown at start and hidden in onRequestFinish on either path.
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stored so unsubscribe() can reach this subscription. A late reply then
                        // does not touch the view.
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void addNewAddress(LocationInfo location) {
        dataSource.addAddress(context, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MessageResponse>(context) {
                    @Override
                    protected void onRequestFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onResponse(MessageResponse response) {
                        view.showMessage("" + response.getUser_message());

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // CompositeDisposable.clear() disposes every stored subscription but leaves the container
        // usable. Requests started later are still tracked and can be cleared again.
        disposables.clear();
    }

    @Override
    public void start() {
        // This is the entry point that loads cities. subscribe() does not do it.
        loadCities();
    }

    @Override
    public void editAddress(LocationInfo location, int addressId) {
        // Same flow as addNewAddress. addressId only tells the server which address to overwrite
        // with the new location.
        dataSource.updateAddress(context, location,addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MessageResponse>(context) {
                    @Override
                    protected void onRequestFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onResponse(MessageResponse response) {
                        view.showMessage("" + response.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }
}
