/*
 * Lists the home screen actions a view can ask for: invite text, rate check, slider, categories
 * and app menu.
 */
package co.brivedex.omidcomputer.features.main;

import core.mvp.base.BasePresenter;

public interface HomePresenter extends BasePresenter {
    void loadInviteFriend();

    void checkRate();

    void getSlider();

    void loadCategories();

    void loadAppMenu();

}
