package co.brivedex.omidcomputer.features.main.order;

import co.brivedex.omidcomputer.model.order.OrderResponse;

import core.mvp.base.BaseView;
import core.mvp.base.network.MessageResponse;

/**
 * View for the order detail. Reject and load share a single progress indicator.
 */
public interface OrderDetailView extends BaseView<OrderActionPresenter> {

    void showFailure();

    void showProgress();

    void hideProgress();

    void showRejectResult(MessageResponse result);

    void showMessage(String s);

    void showOrderDetail(OrderResponse orderResponse);
}
