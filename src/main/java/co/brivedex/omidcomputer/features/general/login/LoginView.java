/*
 * Callbacks the phone-entry presenter drives: progress toggling, a code-sent notice carrying the
 * server response, a server-error notice and a plain message.
 */
package co.brivedex.omidcomputer.features.general.login;

import core.mvp.base.BaseView;

import co.brivedex.omidcomputer.model.NewUserResponse;

interface LoginView extends BaseView<LoginPresenter> {

    void showServerError();

    void onCodeSent(NewUserResponse body);

    void showMessage(String message);

    void hideProgress();

    void showProgress();
}
