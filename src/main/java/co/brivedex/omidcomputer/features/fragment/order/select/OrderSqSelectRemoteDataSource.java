/*
 * Serves the select step's data from the remote API. Each method builds ApiInterface from
 * ApiClient's client for the given context and returns its Observable without subscribing, leaving
 * threading and subscription to the presenter. One shared instance is created on the first
 * getInstance call and returned on every later call.
 */
package co.brivedex.omidcomputer.features.fragment.order.select;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;
import co.brivedex.omidcomputer.model.order.ProductListResponse;

import core.mvp.base.network.ApiClient;

import io.reactivex.Observable;

public class OrderSqSelectRemoteDataSource implements OrderSqSelectDataSource {

    private static OrderSqSelectRemoteDataSource instance;

    private OrderSqSelectRemoteDataSource() {
    }

    public static OrderSqSelectRemoteDataSource getInstance() {

        if (instance == null)
            instance = new OrderSqSelectRemoteDataSource();

        return instance;
    }

    @Override
    public Observable<CategoryModel> getCategories(Context context, int parentId) {
        return ApiClient.getClient(context).create(ApiInterface.class).getCategories(parentId);
    }

    @Override
    public Observable<ProductListResponse> getServices(Context context, int catId) {
        return ApiClient.getClient(context).create(ApiInterface.class).getServices(catId);
    }
}
