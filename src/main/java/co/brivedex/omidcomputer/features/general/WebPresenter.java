package co.brivedex.omidcomputer.features.general;

import common.core.base.BasePresenter;

public interface WebPresenter
        extends BasePresenter {
    void loadPage(String url);
}
