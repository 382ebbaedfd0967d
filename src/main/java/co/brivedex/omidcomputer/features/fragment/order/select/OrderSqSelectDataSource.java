/*
 * Declares the two remote reads the select step needs, each returning an Observable of the server
 * response: the child categories of a parent id and the services of a category id.
 */
package co.brivedex.omidcomputer.features.fragment.order.select;

import android.content.Context;

import co.brivedex.omidcomputer.model.home.category.CategoryModel;
import co.brivedex.omidcomputer.model.order.ProductListResponse;

import io.reactivex.Observable;

public interface OrderSqSelectDataSource {

    Observable<CategoryModel> getCategories(Context context, int parentId);

    Observable<ProductListResponse> getServices(Context context, int catId);

}
