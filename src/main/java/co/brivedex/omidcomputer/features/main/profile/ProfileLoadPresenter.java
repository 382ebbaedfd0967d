/*
 * Presenter contract whose single action loads the data for the profile display.
 */
package co.brivedex.omidcomputer.features.main.profile;

import core.mvp.base.BasePresenter;

interface ProfileLoadPresenter extends BasePresenter {
    void loadData();
}
