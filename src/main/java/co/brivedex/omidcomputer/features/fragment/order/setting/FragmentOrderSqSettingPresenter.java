package co.brivedex.omidcomputer.features.fragment.order.setting;

import e.a.a.a;

/**
 * Presenter for the order-settings step; loadSettings is its entry point.
 */
public interface FragmentOrderSqSettingPresenter extends a {
  void loadSettings();
}
