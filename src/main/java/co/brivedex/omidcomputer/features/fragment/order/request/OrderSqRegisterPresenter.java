/*
 * Presenter contract for this screen. It adds nothing to BasePresenter, whose subscribe and
 * unsubscribe the fragment calls.
 */
package co.brivedex.omidcomputer.features.fragment.order.request;

import core.mvp.base.BasePresenter;

public interface OrderSqRegisterPresenter extends BasePresenter {
}
