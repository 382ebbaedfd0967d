package co.brivedex.omidcomputer.features.general.login;

import core.mvp.base.BasePresenter;
import co.brivedex.omidcomputer.model.AuthRequest;

/**
 * Presenter for the code confirmation step.
 */
interface LoginConfirmPresenter extends BasePresenter {
    void login(AuthRequest request);
}
