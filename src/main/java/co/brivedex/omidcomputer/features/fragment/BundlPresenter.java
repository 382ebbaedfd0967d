/*
 * Presenter contract for the slide screen: the lifecycle hooks from BasePresenter plus loadSlide,
 * which takes a slide id.
 */
package co.brivedex.omidcomputer.features.fragment;

import core.mvp.base.BasePresenter;

public interface BundlPresenter extends BasePresenter {

    void loadSlide(int id);
}
