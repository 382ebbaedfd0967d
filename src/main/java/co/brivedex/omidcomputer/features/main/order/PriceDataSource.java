package co.brivedex.omidcomputer.features.main.order;

import io.reactivex.Observable;
import android.content.Context;

import co.brivedex.omidcomputer.model.order.ServicesResponse;

/**
 * Source of the price list for a service id.
 */
public interface PriceDataSource {

    Observable<ServicesResponse> getPriceList2(Context context, int serviceId);

}
