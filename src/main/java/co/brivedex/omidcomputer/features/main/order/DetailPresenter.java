/*
 * Presenter contract for a detail screen: one load call that takes an id.
 */
package co.brivedex.omidcomputer.features.main.order;

import core.mvp.base.BasePresenter;

public interface DetailPresenter extends BasePresenter {
    void loadDetail(int orderId);
}
