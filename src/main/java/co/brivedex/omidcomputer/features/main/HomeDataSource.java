/*
 * Declares the home screen's remote requests, each taking a Context for building the client and
 * returning an RxJava Observable of its response model.
 */
package co.brivedex.omidcomputer.features.main;

import android.content.Context;

import co.brivedex.omidcomputer.model.RequestResponse;
import co.brivedex.omidcomputer.model.TextResponse;
import co.brivedex.omidcomputer.model.home.AppMenu;
import co.brivedex.omidcomputer.model.home.SliderList;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;

import io.reactivex.Observable;

public interface HomeDataSource {

    Observable<RequestResponse> getRateStatus(Context context);

    /**
     * HomePresenterImpl.loadCategories passes 0 for parentId.
     */
    Observable<CategoryModel> getCategories(Context context, int parentId);

    Observable<TextResponse> getInviteFriend(Context context);

    Observable<AppMenu> getAppMenu(Context context);

    Observable<SliderList> getSliderList(Context context);
}
