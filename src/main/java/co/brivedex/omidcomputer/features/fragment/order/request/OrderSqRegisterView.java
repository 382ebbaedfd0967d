package co.brivedex.omidcomputer.features.fragment.order.request;

import core.mvp.base.BaseView;

/**
 * View contract; receives its presenter through setPresenter(presenter).
 */
public interface OrderSqRegisterView extends BaseView<OrderSqRegisterPresenter> {
}
