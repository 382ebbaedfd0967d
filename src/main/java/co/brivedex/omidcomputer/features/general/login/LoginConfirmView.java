/*
 * Callbacks the confirm presenter drives: progress toggling, success with the token response, a
 * server-error notice and a plain message.
 */
package co.brivedex.omidcomputer.features.general.login;

import co.brivedex.omidcomputer.model.TokenResponse;

import core.mvp.base.BaseView;

interface LoginConfirmView extends BaseView<LoginConfirmPresenter> {

    void showServerError();

    void onLoginSuccess(TokenResponse response);

    void showMessage(String message);

    void hideProgress();

    void showProgress();
}
