/*
 * Presenter contract for the order settings screen, adding a settings load step.
 */
package co.brivedex.omidcomputer.features.fragment.order.setting;

import core.mvp.base.BasePresenter;

public interface FragmentOrderSqSettingPresenter extends BasePresenter {
  void loadSettings();
}
