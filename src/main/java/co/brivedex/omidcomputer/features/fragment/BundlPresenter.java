package co.brivedex.omidcomputer.features.fragment;

/**
 * Adds loading a slide by id to the base presenter contract.
 */
public interface BundlPresenter extends e.a.a.a {

    void loadSlide(int id);
}
