package co.brivedex.omidcomputer.features.main;

import core.mvp.base.BasePresenter;
import co.brivedex.omidcomputer.model.ServiceMessage;

/**
 * View side of the main presenter, receiving charge requests and bank picks.
 */
public interface MainPresenterView extends BasePresenter {
    void onChargeRequest(ServiceMessage body);

    void onBankSelected(int id);
}
