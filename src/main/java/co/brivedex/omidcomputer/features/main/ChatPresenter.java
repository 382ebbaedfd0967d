package co.brivedex.omidcomputer.features.main;

import co.brivedex.omidcomputer.model.ServiceMessage;

import core.mvp.base.BasePresenter;

/**
 * View side of the main presenter, receiving charge requests and bank picks.
 */
public interface ChatPresenter extends BasePresenter {
    void onChargeRequest(ServiceMessage body);

    void onBankSelected(int id);
}
