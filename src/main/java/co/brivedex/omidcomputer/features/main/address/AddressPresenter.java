/*
 * Presenter actions for the address list: load all addresses, or delete one by id.
 */
package co.brivedex.omidcomputer.features.main.address;

import core.mvp.base.BasePresenter;

public interface AddressPresenter extends BasePresenter {
    void loadAddresses();

    void deleteAddress(int addressId);


}
