/*
 * Keeps one lazily created instance of the empty model, made on the first getInstance call and
 * returned on every later call.
 */
package co.brivedex.omidcomputer.features.fragment;

public class BundlModelImpl implements BundlModel{

    private static BundlModelImpl instance;

    private BundlModelImpl() {
    }

    public static BundlModelImpl getInstance() {
        if (instance == null) {
            instance = new BundlModelImpl();

        }
        return instance;
    }

}
