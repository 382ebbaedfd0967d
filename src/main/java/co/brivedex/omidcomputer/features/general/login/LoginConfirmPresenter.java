/*
 * Presenter contract for the confirm screen: the BasePresenter lifecycle plus login with a built
 * AuthRequest.
 */
package co.brivedex.omidcomputer.features.general.login;

import co.brivedex.omidcomputer.model.AuthRequest;

import core.mvp.base.BasePresenter;

interface LoginConfirmPresenter extends BasePresenter {
    void login(AuthRequest request);
}
