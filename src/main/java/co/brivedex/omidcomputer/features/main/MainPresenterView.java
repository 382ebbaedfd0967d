package co.brivedex.omidcomputer.features.main;

import co.brivedex.omidcomputer.model.ServiceMessage;

import e.a.a.a;

/**
 * View side of the main presenter, receiving charge requests and bank picks.
 */
public interface MainPresenterView extends a {
    void onChargeRequest(ServiceMessage body);

    void onBankSelected(int id);
}
