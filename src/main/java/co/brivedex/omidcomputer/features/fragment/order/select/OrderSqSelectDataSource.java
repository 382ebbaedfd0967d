package co.brivedex.omidcomputer.features.fragment.order.select;

import android.content.Context;

import co.brivedex.omidcomputer.model.home.category.CategoryModel;
import co.brivedex.omidcomputer.model.order.ProductListResponse;

import g.b.l_2;

/**
 * Each call returns a new request for one parent or category id.
 */
public interface OrderSqSelectDataSource {

    l_2<CategoryModel> getCategories2(Context context, int parentId);

    l_2<ProductListResponse> getServices2(Context context, int catId);

}
