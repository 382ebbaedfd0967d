package co.brivedex.omidcomputer.features.main;

import co.brivedex.omidcomputer.model.MessagesResponse;

import e.a.a.b_2;
import e.a.a.c.d_2;

/**
 * Presenter contract for the main feature, covering the progress, loading, message and slider
 * callbacks the view drives.
 */
public interface MainPresenterContract extends b_2<MainPresenterView> {

    void hideProgress();

    void showProgress();


    void loadCategories();

    void refreshData();

    void showBankList(d_2 bankList);

    void showMessage(String error);

    void showLoading();

    void showSliders(MessagesResponse sliders);

}
