/*
 * Declares where the web page screen gets a page's content, delivered as an Observable of
 * ContentResponse.
 */
package co.brivedex.omidcomputer.features.general;

import android.content.Context;

import co.brivedex.omidcomputer.model.ContentResponse;

import io.reactivex.Observable;

public interface AboutRepository {
    Observable<ContentResponse> fetchAbout(Context context, String pageId);

}
