/*
 * Supplies the price list reply for one service id as an observable, given an Android context.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.order.ServicesResponse;

import io.reactivex.Observable;

public interface PriceDataSource {

    Observable<ServicesResponse> getPriceList(Context context, int serviceId);

}
