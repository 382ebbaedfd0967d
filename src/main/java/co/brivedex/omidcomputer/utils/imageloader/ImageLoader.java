/*
 * Wraps Glide to show a remote image in an ImageView, optionally hiding a loading indicator once
 * the request ends either way. Each getInstance call makes a new loader that holds only the
 * context passed to Glide.with, and Glide ties its requests to that context.
 */
package co.brivedex.omidcomputer.utils.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Loads remote images into views with Glide; an empty or missing URL leaves the view as it is.
 */
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Not a singleton: every call returns a new object.
     */
    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public void load(ImageView imageView, String url) {
        // Returning early leaves whatever image the view already shows, for example in a recycled
        // list row.
        if (url == null || url.isEmpty()) return;
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Same as load, and hides the loading indicator once the image is shown or has failed.
     */
    public void load(ImageView imageView, String url, AVLoadingIndicatorView loading) {
        // The indicator is hidden here because no request runs to reach the listener.
        if (url == null || url.isEmpty()) {
            loading.hide();
            return;
        }
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loading.hide();
                // Returning false lets Glide go on with its own failure handling for the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loading.hide();
                // Returning false lets Glide set the drawable into the view itself.
                return false;
            }
        }).into(imageView);
    }
}
