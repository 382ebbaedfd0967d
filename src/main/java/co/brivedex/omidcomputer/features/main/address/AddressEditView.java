/*
 * Lists the callbacks the address edit presenter uses to show loading, cities, messages and
 * errors.
 */
package co.brivedex.omidcomputer.features.main.address;

import co.brivedex.omidcomputer.model.ItemListResponse;

import core.mvp.base.BaseView;

public interface AddressEditView extends BaseView<AddressEditPresenterContract> {
    void showError();

    void showCities(ItemListResponse items);

    void hideLoading();

    void showLoading();

    void showMessage(String message);
}
