package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;

import co.brivedex.omidcomputer.model.DetailService;

import g.b.l_2;

/**
 * Source of the service detail for a service id.
 */
public interface DetailDataSource {

    l_2<DetailService> getDetailService(Context context, int serviceId);
}
