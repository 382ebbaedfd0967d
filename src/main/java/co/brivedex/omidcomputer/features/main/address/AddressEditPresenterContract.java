/*
 * Lists the actions the address edit view may ask of its presenter: load, add, and edit by id.
 */
package co.brivedex.omidcomputer.features.main.address;

import co.brivedex.omidcomputer.model.LocationInfo;

import core.mvp.base.BasePresenter;

public interface AddressEditPresenterContract extends BasePresenter {
    void addNewAddress(LocationInfo location);

    void start();

    void editAddress(LocationInfo location, int addressId);
}
