/*
 * Callbacks the edit presenter drives on its screen: two progress states, a loading indicator and
 * content toggle, the state and city lists, a message, and a server error.
 */
package co.brivedex.omidcomputer.features.main.profile;

import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.model.ServiceListResponse;

import core.mvp.base.BaseView;

interface ProfileEditView extends BaseView<ProfileEditPresenter> {
    void showProgress();

    void hideProgress();

    void showLoadingIndicator();

    void showContent();

    void showMessage(String message);

    void showCities(ItemListResponse response);

    void showStates(ServiceListResponse response);

    void showServerError();
}
