package co.brivedex.omidcomputer.features.main.profile;

import e.a.a.a;

/**
 * Presenter contract for loading a profile once through loadData.
 */
interface ProfileLoadPresenter extends a {
    void loadData();
}
