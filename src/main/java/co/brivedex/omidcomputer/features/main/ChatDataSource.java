package co.brivedex.omidcomputer.features.main;

import android.content.Context;

import co.brivedex.omidcomputer.model.MessagesResponse;
import co.brivedex.omidcomputer.model.ServiceMessage;

import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

/**
 * Remote calls for the chat screen, each returning a stream of its response type.
 */
public interface ChatDataSource {

    /**
     * The reply is a single MessageResponse, not the MessagesResponse conversation type that
     * getMessages returns.
     */
    Observable<MessageResponse> sendMessage(Context context, ServiceMessage message);

    /**
     * requestId selects the request whose conversation the server returns.
     */
    Observable<MessagesResponse> getMessages(Context context , int requestId);

}
