/*
 * Connects SplashActivity's fields to its layout. The constructor looks up the loading indicator,
 * throwing if it is absent or of another type, and reads the server error string; unbind clears
 * the view field.
 */
package co.brivedex.omidcomputer.features.general.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'loading'", AVLoadingIndicatorView.class);


        target.serverErorr = source.getContext().getResources().getString(R.string.serverErorr);

    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind call throws. serverErorr stays set, since it is a string and not a view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;

    }
}
