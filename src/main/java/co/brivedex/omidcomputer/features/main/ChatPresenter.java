package co.brivedex.omidcomputer.features.main;

import co.brivedex.omidcomputer.model.ServiceMessage;

import core.mvp.base.BasePresenter;

/**
 * Chat presenter: sends a message and loads a request's conversation.
 */
public interface ChatPresenter extends BasePresenter {
    void sendMessage(ServiceMessage message);

    /**
     * requestId picks the conversation, as in ChatDataSource.getMessages.
     */
    void loadMessages(int requestId);
}
