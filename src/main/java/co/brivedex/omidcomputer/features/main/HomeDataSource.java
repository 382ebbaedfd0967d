package co.brivedex.omidcomputer.features.main;

import android.content.Context;

import co.brivedex.omidcomputer.model.RequestResponse;
import co.brivedex.omidcomputer.model.TextResponse;
import co.brivedex.omidcomputer.model.home.AppMenu;
import co.brivedex.omidcomputer.model.home.SliderList;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;

import g.b.l_2;

/**
 * Remote calls for the home screen; each returns a stream the presenter subscribes to.
 */
public interface HomeDataSource {

    l_2<RequestResponse> getRateStatus(Context context);

    /**
     * parentId selects the category level; the home presenter always passes 0.
     */
    l_2<CategoryModel> getCategories3(Context context, int parentId);

    l_2<TextResponse> getInviteFriend(Context context);

    l_2<AppMenu> getAppMenu2(Context context);

    l_2<SliderList> getSliderList(Context context);
}
