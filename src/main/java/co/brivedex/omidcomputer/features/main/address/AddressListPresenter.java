package co.brivedex.omidcomputer.features.main.address;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.Address;

import core.mvp.base.network.ApiObserver;
import core.mvp.base.network.MessageResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the address list. It binds itself to the view on construction and keeps every
 * request's subscription in one container, so unsubscribe() can act on all of them at once.
 */
public class AddressListPresenter implements AddressPresenter {

    private final ManageAddressView view;
    private final AddressRepository dataSource;
    private final Context context;
    private final CompositeDisposable disposables;

    public AddressListPresenter(Context context, ManageAddressView view, AddressRepository dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;
        this.disposables = new CompositeDisposable();

        // Registering here means the view holds this presenter as soon as it is built, before
        // subscribe() or loadAddresses() is called.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Subscriptions kept here are handled together on unsubscribe. Results that arrive after
        // this are no longer delivered to the view.
        disposables.clear();
    }

    @Override
    public void loadAddresses() {
        requestAddresses();
    }

    @Override
    public void deleteAddress(int addressId) {
        // Deleting does not toggle the progress views, so the list's loading state is left as it
        // was.
        dataSource.removeAddress(context, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MessageResponse>(context) {
                    @Override
                    protected void onRequestFinish() {

                    }

                    @Override
                    protected void onResponse(MessageResponse response) {
                        // Only success == 1 counts as deleted. Any other value, such as 0 or 2, is
                        // reported to the view as a failed delete with the server's message.
                        if (response.getSuccess() == 1) {
                            // The "" + prefix turns a null message into the text "null" rather
                            // than throwing.
                            view.showDeleteResult("" + response.getUser_message(), true);
                        } else {
                            view.showDeleteResult("" + response.getUser_message(), false);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Network or parse failures go to the generic server error, not to
                        // showDeleteResult, so the view sees no delete result in that case.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Every subscription is stored so unsubscribe() can reach it. Without this,
                        // a reply could arrive after the screen is gone.
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Shared by loadAddresses(). Each call starts a new request, so repeated calls can overlap and
     * each will update the view.
     */
    private void requestAddresses() {
        dataSource.fetchAddresses(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Address>(context) {
                    @Override
                    protected void onRequestFinish() {
                        // Progress is hidden in onRequestFinish, so it is cleared on both success
                        // and failure paths.
                        view.hideProgress();
                    }

                    @Override
                    protected void onResponse(Address addresses) {
                        // A reply with success other than 1 is shown as a message and the list is
                        // left untouched.
                        if (addresses.getSuccess() == 1) {
                            view.showAddresses(addresses);
                        } else {
                            view.showMessage("" + addresses.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        // Progress is shown when the request starts and undone by onRequestFinish
                        // above.
                        view.showProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }
}
