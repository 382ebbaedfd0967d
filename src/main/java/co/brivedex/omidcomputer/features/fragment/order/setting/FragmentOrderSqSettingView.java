package co.brivedex.omidcomputer.features.fragment.order.setting;

import core.mvp.base.BaseView;

/**
 * View contract; the presenter registers itself through setPresenter.
 */
public interface FragmentOrderSqSettingView extends BaseView<FragmentOrderSqSettingPresenter> {
}
