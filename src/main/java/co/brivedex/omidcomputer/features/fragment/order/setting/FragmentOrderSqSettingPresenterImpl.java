package co.brivedex.omidcomputer.features.fragment.order.setting;

import g.b.y.a;

public class FragmentOrderSqSettingPresenterImpl implements FragmentOrderSqSettingPresenter {
    /**
     * Holds the subscriptions that b releases.
     */
    private final a disposables = new a();

    public FragmentOrderSqSettingPresenterImpl(FragmentOrderSqSettingView view,
                                               OrderSqSettingDependency dependency) {
        // Registers itself with the view during construction, before the constructor has returned.
        view.a(this);
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        disposables.a();
    }

    @Override
    public void loadSettings() {
    }
}
