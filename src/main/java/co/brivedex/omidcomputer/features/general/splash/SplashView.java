package co.brivedex.omidcomputer.features.general.splash;

import core.mvp.base.BaseView;
import co.brivedex.omidcomputer.model.AppVersionResponse;

/**
 * Callbacks the presenter uses to report the outcome of the update check.
 */
interface SplashView extends BaseView<SplashPresenter> {
    void showError();

    void showUpdate(AppVersionResponse response);

    void showMessage(String message);
}
