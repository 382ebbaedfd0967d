/*
 * Carries out the home screen requests: each method builds an ApiInterface from
 * ApiClient.getClient with the given context and returns the matching interface call's Observable
 * without changes.
 */
package co.brivedex.omidcomputer.features.main;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.RequestResponse;
import co.brivedex.omidcomputer.model.TextResponse;
import co.brivedex.omidcomputer.model.home.AppMenu;
import co.brivedex.omidcomputer.model.home.SliderList;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class HomeRemoteSource implements HomeDataSource {

    private static HomeRemoteSource instance = null;

    private HomeRemoteSource() {
    }

    /**
     * The first call creates the single instance; every later call returns that same object.
     */
    public static HomeRemoteSource getInstance() {

        if (instance == null) {
            instance = new HomeRemoteSource();
        }
        return instance;
    }

    @Override
    public Observable<RequestResponse> getRateStatus(Context context) {
        // The rate status comes from haveRate, whose name differs from this method's.
        return ApiClient.getClient(context).create(ApiInterface.class).haveRate();
    }

    @Override
    public Observable<CategoryModel> getCategories(Context context, int parentId) {
        // parentId is forwarded as given.
        return ApiClient.getClient(context).create(ApiInterface.class).getCategories(parentId);
    }

    @Override
    public Observable<TextResponse> getInviteFriend(Context context) {
        // Invite text comes from inviteFriend.
        return ApiClient.getClient(context).create(ApiInterface.class).inviteFriend();
    }

    @Override
    public Observable<AppMenu> getAppMenu(Context context) {
        return ApiClient.getClient(context).create(ApiInterface.class).getAppMenu();
    }

    @Override
    public Observable<SliderList> getSliderList(Context context) {
        // Slider data comes from getSlider.
        return ApiClient.getClient(context).create(ApiInterface.class).getSlider();

    }
}
