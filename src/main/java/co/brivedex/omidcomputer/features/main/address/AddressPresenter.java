package co.brivedex.omidcomputer.features.main.address;

import e.a.a.a;

/**
 * Loads and deletes the user's addresses for ManageAddressView.
 */
public interface AddressPresenter extends a {
    void loadAddresses();

    /**
     * The parameter is the address id, not a list position.
     */
    void deleteAddress(int delete);


}
