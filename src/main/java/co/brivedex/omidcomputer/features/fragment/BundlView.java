package co.brivedex.omidcomputer.features.fragment;

/**
 * View side of the slide screen; gets its presenter through a.
 */
public interface BundlView extends e.a.a.b_2<BundlPresenter> {

    void showSlide();
}
