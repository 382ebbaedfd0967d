package co.brivedex.omidcomputer.features.main;

import co.brivedex.omidcomputer.model.MessagesResponse;

import core.mvp.base.BaseView;
import core.mvp.base.network.MessageResponse;

/**
 * Presenter contract for the main feature, covering the progress, loading, message and slider
 * callbacks the view drives.
 */
public interface ChatView extends BaseView<ChatPresenter> {

    void hideProgress();

    void showProgress();


    void loadCategories();

    void refreshData();

    void showBankList(MessageResponse bankList);

    void showMessage(String error);

    void showLoading();

    void showSliders(MessagesResponse sliders);

}
