package co.brivedex.omidcomputer.features.main;

import android.content.Context;

import co.brivedex.omidcomputer.model.MessagesResponse;
import co.brivedex.omidcomputer.model.ServiceMessage;

import e.a.a.c.d_2;

import g.b.l_2;

/**
 * Remote calls for the main feature, each returning a stream of its response type.
 */
public interface MainRemoteSource {

    l_2<d_2> postCharge(Context context, ServiceMessage body);

    /**
     * type selects which set of sliders the server returns.
     */
    l_2<MessagesResponse> getSliders(Context context , int type);

}
