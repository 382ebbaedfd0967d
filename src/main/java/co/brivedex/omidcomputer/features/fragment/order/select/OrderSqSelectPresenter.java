/*
 * Presenter contract the select fragment calls to load categories or services and to report the
 * cart count.
 */
package co.brivedex.omidcomputer.features.fragment.order.select;

import core.mvp.base.BasePresenter;

public interface OrderSqSelectPresenter extends BasePresenter {
    void loadServices(int catId);

    void updateCartCount(int count);

    void loadCategories(int id);
}
