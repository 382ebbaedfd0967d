/*
 * Connects an OrderListActivity to its layout. The constructor finds the list, the status spinner,
 * the empty-state panel, the toolbar views, the loading indicator and the swipe-refresh layout by
 * id, then reads the history string from resources. unbind later clears the view fields. The
 * intended order is one construction followed by one unbind.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    /**
     * Each required lookup throws an exception naming the field when its id is missing under
     * source. The typed lookups also throw when the view is of another class.
     */
    public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
        this.target = target;

        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
        target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
        target.spOrderState = Utils.findRequiredViewAsType(source, R.id.spOrderState, "field 'spOrderState'", AppCompatSpinner.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The field name and the id differ: toolbar_back holds the view whose id is toolbar_menu,
        // and the activity's click handler checks that id.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loadingeex, "field 'Loading'", AVLoadingIndicatorView.class);
        // Refresh comes from the swipeRefreshLayout id, and setupViews needs it bound before it
        // sets the colour scheme.
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // history is read through the source view's context; the activity uses it as the toolbar
        // title.
        target.history = res.getString(R.string.history);
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; history keeps its string value.
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;
        target.rvOrders = null;
        target.spOrderState = null;
        target.toolbar_title = null;
        target.toolbar_back = null;
        target.Loading = null;
        target.Refresh = null;
    }
}
