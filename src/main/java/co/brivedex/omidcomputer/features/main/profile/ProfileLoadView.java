/*
 * Callbacks for the profile display: the progress toggles, a message, the loaded Profile and a
 * generic error.
 */
package co.brivedex.omidcomputer.features.main.profile;

import co.brivedex.omidcomputer.model.Profile;

import core.mvp.base.BaseView;

interface ProfileLoadView extends BaseView<ProfileLoadPresenter> {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void showProfile(Profile profile);

    void showError();
}
