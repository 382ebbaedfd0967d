/*
 * Presenter contract for the phone-entry screen: lifecycle plus sending a phone number to get an
 * SMS code.
 */
package co.brivedex.omidcomputer.features.general.login;

import core.mvp.base.BasePresenter;

interface LoginPresenter extends BasePresenter {
    void sendPhoneNumber(String phoneNumber);
}
