/*
 * Supplies one detail record as an observable, keyed by an integer service id and given an Android
 * context.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.DetailService;

import io.reactivex.Observable;

public interface DetailDataSource {

    Observable<DetailService> getDetailService(Context context, int serviceId);
}
