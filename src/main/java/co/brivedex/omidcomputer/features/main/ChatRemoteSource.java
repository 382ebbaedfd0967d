/*
 * Performs the chat network calls: each method builds an ApiInterface from ApiClient.getClient
 * with the caller's context and returns that interface's Observable unchanged, leaving threads and
 * subscription to the presenter.
 */
package co.brivedex.omidcomputer.features.main;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.MessagesResponse;
import co.brivedex.omidcomputer.model.ServiceMessage;

import core.mvp.base.network.ApiClient;
import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

public class ChatRemoteSource implements ChatDataSource {

    private static ChatRemoteSource instance = null;

    private ChatRemoteSource() {
    }

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static ChatRemoteSource getInstance() {

        if (instance == null) {
            instance = new ChatRemoteSource();
        }
        return instance;
    }

    @Override
    public Observable<MessagesResponse> getMessages(Context context, int requestId) {
        return ApiClient.getClient(context).create(ApiInterface.class).getChatList(requestId);
    }

    @Override
    public Observable<MessageResponse> sendMessage(Context context, ServiceMessage serviceMessage) {
        // sendChatToWorker receives the ServiceMessage as given.
        return ApiClient.getClient(context).create(ApiInterface.class).sendChatToWorker(serviceMessage);
    }
}
