/*
 * Presenter for the web page screen: the BasePresenter lifecycle plus one request to load a page.
 */
package co.brivedex.omidcomputer.features.general;

import core.mvp.base.BasePresenter;

public interface WebPresenter
        extends BasePresenter {
    void loadPage(String url);
}
