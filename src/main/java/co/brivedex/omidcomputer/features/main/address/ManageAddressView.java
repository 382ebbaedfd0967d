package co.brivedex.omidcomputer.features.main.address;

import co.brivedex.omidcomputer.model.Address;

import core.mvp.base.BaseView;

/**
 * View callbacks that AddressPresenter drives for the address list screen.
 */
public interface ManageAddressView extends BaseView<AddressPresenter> {
    void showServerError();

    void showAddresses(Address addresses);

    void showMessage(String message);
    /**
     * deleted is true only when the delete succeeded and the row should be removed.
     */
    void showDeleteResult(String message,boolean deleted);

    void hideProgress();

    void showProgress();
}
