package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.order.ServicesResponse;

import g.b.l_2;

/**
 * Source of the price list for a service id.
 */
public interface PriceDataSource {

    l_2<ServicesResponse> getPriceList2(Context context, int serviceId);

}
