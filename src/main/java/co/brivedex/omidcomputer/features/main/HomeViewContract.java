/*
 * Defines what HomePresenterImpl can do to the home screen: show each loaded section, show a
 * message, and toggle loading indicators.
 */
package co.brivedex.omidcomputer.features.main;

import co.brivedex.omidcomputer.model.RequestResponse;
import co.brivedex.omidcomputer.model.TextResponse;
import co.brivedex.omidcomputer.model.home.AppMenu;
import co.brivedex.omidcomputer.model.home.SliderList;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;

import core.mvp.base.BaseView;

public interface HomeViewContract extends BaseView<HomePresenter> {
    void showCategories(CategoryModel categoryModel);

    void showMessage(String message);

    void showAppMenu(AppMenu appMenu);

    /**
     * The one method every failure handler in HomePresenterImpl calls.
     */
    void hideLoading();


    void showSliders(SliderList sliderList);

    void showRateStatus(RequestResponse checkRateResponse);

    void showInviteResult(TextResponse inviteResponse);

    /**
     * Paired with hideCategoriesLoading around the category request.
     */
    void showCategoriesLoading();

    void  hideCategoriesLoading();

    void hideInviteLoading();

    void showInviteLoading();

}
