package co.brivedex.omidcomputer.features.fragment;

import core.mvp.base.BaseView;

/**
 * View side of the slide screen; gets its presenter through setPresenter.
 */
public interface BundlView extends BaseView<BundlPresenter> {

    void showSlide();
}
