package co.brivedex.omidcomputer.features.main;

import co.brivedex.omidcomputer.model.MessagesResponse;

import core.mvp.base.BaseView;
import core.mvp.base.network.MessageResponse;

/**
 * Callbacks the chat presenter drives: loading and sending states, server errors, messages and the
 * loaded conversation.
 */
public interface ChatView extends BaseView<ChatPresenter> {

    void hideLoading();

    void showServerError();


    void hideSending();

    void showSending();

    void onMessageSent(MessageResponse response);

    void showMessage(String message);

    void showLoading();

    /**
     * Receives the whole conversation as returned by ChatDataSource.getMessages.
     */
    void showConversation(MessagesResponse conversation);

}
