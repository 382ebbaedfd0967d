package co.brivedex.omidcomputer.features.main.order;

import io.reactivex.Observable;
import android.content.Context;

import co.brivedex.omidcomputer.model.DetailService;

/**
 * Source of the service detail for a service id.
 */
public interface DetailDataSource {

    Observable<DetailService> getDetailService(Context context, int serviceId);
}
