package co.brivedex.omidcomputer.features.general.splash;

import e.a.a.a;

/**
 * Presenter contract. checkUpdate starts the server version check.
 */
interface SplashPresenter extends a {
    void checkUpdate();
}
