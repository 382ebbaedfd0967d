/*
 * Calls the presenter makes back into the screen: loading state, the provider list, the accepted
 * order, and error or server messages.
 */
package co.brivedex.omidcomputer.features.fragment.order.servitor;

import co.brivedex.omidcomputer.model.order.RequestService;
import co.brivedex.omidcomputer.model.order.ProviderListResponse;

import core.mvp.base.BaseView;

public interface ServitorView extends BaseView<ServitorPresenter> {
    void showError();

    void showRequest(RequestService request);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    /**
     * Receives the whole response, not just its list; the implementation decides from the count
     * whether to show a grid or send at once.
     */
    void showServitors(ProviderListResponse servitors);
}
