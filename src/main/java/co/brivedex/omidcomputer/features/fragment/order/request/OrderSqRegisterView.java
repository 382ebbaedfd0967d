package co.brivedex.omidcomputer.features.fragment.order.request;

import e.a.a.b_2;

/**
 * View contract; receives its presenter through a(presenter).
 */
public interface OrderSqRegisterView extends b_2<OrderSqRegisterPresenter> {
}
