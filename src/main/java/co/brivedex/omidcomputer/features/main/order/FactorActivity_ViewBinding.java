/*
 * Connects a FactorActivity to its layout. The constructor finds each view by resource id under
 * the given root view and stores it in the activity's field, then reads two strings from resources
 * into the activity. unbind later clears the view fields. The intended order is one construction
 * followed by one unbind.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

public class FactorActivity_ViewBinding implements Unbinder {
    private FactorActivity target;

    /**
     * source is the root that every lookup searches. Each required lookup throws an exception
     * naming the field when its id is absent. The typed lookups also throw when the view found is
     * of a different class.
     */
    public FactorActivity_ViewBinding(FactorActivity target, View source) {
        this.target = target;

        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        target.rvFactor = Utils.findRequiredViewAsType(source, R.id.rvFactor, "field 'rvFactor'", RecyclerView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The field name and the id differ here: toolbar_back holds the view whose id is
        // toolbar_menu.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loadingeex, "field 'Loading'", AVLoadingIndicatorView.class);
        target.layer_next = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_next'", RelativeLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // The strings are read through the source view's context, so they come from that context's
        // resources.
        target.factor = res.getString(R.string.factor);
        target.unitPrice = res.getString(R.string.unitPrice);
    }

    @Override
    public void unbind() {
        FactorActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; factor and unitPrice keep their string values on the
        // activity.
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;
        target.txtPrice = null;
        target.rvFactor = null;
        target.toolbar_title = null;
        target.toolbar_back = null;
        target.Loading = null;
        target.layer_next = null;
    }
}
