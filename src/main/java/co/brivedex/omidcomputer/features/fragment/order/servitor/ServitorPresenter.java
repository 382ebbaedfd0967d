/*
 * Actions the provider screen asks of its presenter: load the providers for a request, and send
 * the finished order.
 */
package co.brivedex.omidcomputer.features.fragment.order.servitor;

import co.brivedex.omidcomputer.model.ServiceOrderRequest;
import co.brivedex.omidcomputer.model.UrgentServicesRequest;

import core.mvp.base.BasePresenter;

public interface ServitorPresenter extends BasePresenter {
    void requestService(ServiceOrderRequest order);
    void loadServitors(UrgentServicesRequest request);
}
