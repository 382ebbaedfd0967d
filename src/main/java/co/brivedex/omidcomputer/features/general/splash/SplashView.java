package co.brivedex.omidcomputer.features.general.splash;

import co.brivedex.omidcomputer.model.AppVersionResponse;

import e.a.a.b_2;

/**
 * Callbacks the presenter uses to report the outcome of the update check.
 */
interface SplashView extends b_2<SplashPresenter> {
    void showError();

    void showUpdate(AppVersionResponse response);

    void showMessage(String message);
}
