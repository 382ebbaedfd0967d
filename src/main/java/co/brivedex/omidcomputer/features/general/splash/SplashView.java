/*
 * Callbacks the splash presenter uses to report the version check: a failed request, a successful
 * response, or the message from an unsuccessful one.
 */
package co.brivedex.omidcomputer.features.general.splash;

import co.brivedex.omidcomputer.model.AppVersionResponse;

import core.mvp.base.BaseView;

interface SplashView extends BaseView<SplashPresenter> {
    void showError();

    void showUpdate(AppVersionResponse response);

    void showMessage(String message);
}
