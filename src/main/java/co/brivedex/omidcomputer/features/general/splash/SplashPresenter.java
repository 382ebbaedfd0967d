/*
 * Presenter contract for the start screen, adding the update check to the base lifecycle methods.
 */
package co.brivedex.omidcomputer.features.general.splash;

import core.mvp.base.BasePresenter;

interface SplashPresenter extends BasePresenter {
    void checkUpdate();
}
