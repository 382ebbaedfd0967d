package co.brivedex.omidcomputer.features.main.address;

import android.content.Context;
import android.util.Log;

import co.brivedex.omidcomputer.model.Address;

import common.base.core.network.ApiObserver;
import common.base.core.network.BaseResponse;

import g.b.y.a;
import g.b.y.b_2;

/**
 * Presenter for the address list. It binds itself to the view on construction and keeps every
 * request's subscription in one container, so detach() can act on all of them at once.
 */
public class AddressListPresenter implements AddressPresenter {

    private final ManageAddressView view;
    private final AddressRepository dataSource;
    private final Context context;
    private final a disposables;

    public AddressListPresenter(Context context, ManageAddressView view, AddressRepository dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;
        this.disposables = new a();

        // Registering here means the view holds this presenter as soon as it is built, before
        // attach() or loadAddresses() is called.
        this.view.setPresenter(this);
    }

    @Override
    public void attach() {

    }

    @Override
    public void detach() {
        // Subscriptions kept here are handled together on detach. Results that arrive after this
        // are no longer delivered to the view.
        disposables.a();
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
                .subscribeOn(g.b.f0.b_2.b())
                .observeOn(g.b.x.b.a.a())
                .subscribe(new ApiObserver<BaseResponse>(context) {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(BaseResponse response) {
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
                    protected void onStart() {

                    }

                    @Override
                    public void onSubscribe(b_2 disposable) {
                        // Every subscription is stored so detach() can reach it. Without this, a
                        // reply could arrive after the screen is gone.
                        disposables.c(disposable);
                    }
                });
    }

    /**
     * Shared by loadAddresses(). Each call starts a new request, so repeated calls can overlap and
     * each will update the view.
     */
    private void requestAddresses() {
        dataSource.fetchAddresses(context)
                .subscribeOn(g.b.f0.b_2.b())
                .observeOn(g.b.x.b.a.a())
                .subscribe(new ApiObserver<Address>(context) {
                    @Override
                    protected void onFinish() {
                        // Progress is hidden in onFinish, so it is cleared on both success and
                        // failure paths.
                        view.hideProgress();
                    }

                    @Override
                    protected void onSuccess(Address addresses) {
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
                    protected void onStart() {
                        // Progress is shown when the request starts and undone by onFinish above.
                        view.showProgress();
                    }

                    @Override
                    public void onSubscribe(b_2 disposable) {
                        disposables.c(disposable);
                    }
                });
    }
}
