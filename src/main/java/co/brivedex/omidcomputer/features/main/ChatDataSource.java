package co.brivedex.omidcomputer.features.main;

import android.content.Context;

import co.brivedex.omidcomputer.model.MessagesResponse;
import co.brivedex.omidcomputer.model.ServiceMessage;

import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

/**
 * Remote calls for the main feature, each returning a stream of its response type.
 */
public interface ChatDataSource {

    Observable<MessageResponse> postCharge(Context context, ServiceMessage body);

    /**
     * type selects which set of sliders the server returns.
     */
    Observable<MessagesResponse> getSliders(Context context , int type);

}
