/*
 * Presenter contract for a price screen: load the price list for an id.
 */
package co.brivedex.omidcomputer.features.main.order;

import core.mvp.base.BasePresenter;

public interface PricePresenter extends BasePresenter {
    void loadPriceList(int serviceId);
}
