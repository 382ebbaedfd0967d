/*
 * Callbacks the presenter uses to drive the select screen: category or service lists, a loading
 * indicator for each, messages and errors, and the cart count. The fragment implements it and
 * receives its presenter through setPresenter.
 */
package co.brivedex.omidcomputer.features.fragment.order.select;

import co.brivedex.omidcomputer.model.home.category.CategoryModel;
import co.brivedex.omidcomputer.model.order.ProductListResponse;

import core.mvp.base.BaseView;

public interface OrderSqSelectView extends BaseView<OrderSqSelectPresenter> {

    void showCategories(CategoryModel categoryModel);

    void showServices(ProductListResponse response);

    void showServicesLoading();

    void hideServicesLoading();

    void showCategoriesLoading();

    void hideCategoriesLoading();

    void showMessage(String message);

    void showServerError();

    void showCartCount(int count);

}
