package co.brivedex.omidcomputer.features.main.profile;

import co.brivedex.omidcomputer.model.Profile;

import e.a.a.b_2;

/**
 * View contract for showing a loaded profile and its progress or error state.
 */
interface ProfileLoadView extends b_2<ProfileLoadPresenter> {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void showProfile(Profile profile);

    void showError();
}
