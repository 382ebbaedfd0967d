package co.brivedex.omidcomputer.features.fragment.order.select;

import core.base.mvp.BasePresenter;

public interface OrderSqSelectPresenter extends BasePresenter {
    void loadServices(int catId);

    /**
     * The argument is passed to the view as the cart count.
     */
    void updateCartCount(int position);

    void loadCategories(int id);
}
