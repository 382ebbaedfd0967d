package co.brivedex.omidcomputer.features.fragment.order.request;

import e.a.a.a;

/**
 * Presenter contract for the registration summary screen.
 */
public interface OrderSqRegisterPresenter extends a {
}
