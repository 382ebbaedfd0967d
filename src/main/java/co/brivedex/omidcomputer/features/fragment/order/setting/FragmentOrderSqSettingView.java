package co.brivedex.omidcomputer.features.fragment.order.setting;

import e.a.a.b_2;

/**
 * View contract; the presenter registers itself through a.
 */
public interface FragmentOrderSqSettingView extends b_2<FragmentOrderSqSettingPresenter> {
}
