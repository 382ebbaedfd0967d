/*
 * Contract for loading an order's factor list and verifying that factor.
 */
package co.brivedex.omidcomputer.features.main.order;

import core.mvp.base.BasePresenter;

public interface FactorPresenter extends BasePresenter {

    void loadFactorList(int orderId);

    void verifyFactor(int orderId);

}
