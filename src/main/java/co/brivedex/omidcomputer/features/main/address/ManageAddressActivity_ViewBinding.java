/*
 * ButterKnife view binding for ManageAddressActivity. The constructor looks up each required view
 * in the inflated layout, casts it to the field's type and stores it, then loads the toolbar title
 * string. unbind clears the view fields again and can run only once.
 */
package co.brivedex.omidcomputer.features.main.address;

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

public class ManageAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a second unbind call throws.
     */
    private ManageAddressActivity target;

    public ManageAddressActivity_ViewBinding(ManageAddressActivity target, View source) {
        this.target = target;
        // findRequiredView fails with an error naming the field if the id is missing from the
        // layout, so every id used here must exist in the activity's layout.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
        target.rvOrderAddress = Utils.findRequiredViewAsType(source, R.id.rvOrderAddress, "field 'rvOrderAddress'", RecyclerView.class);
        target.layer_next = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_next'", RelativeLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The back arrow field is bound to the toolbar_menu id, which is why the activity's click
        // switch tests R.id.toolbar_menu.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Resource strings are read once, through the source view's context.
        target.manageAddressList = res.getString(R.string.manageAddressList);
    }

    @Override
    public void unbind() {
        ManageAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; manageAddressList keeps its string.
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;
        target.rvOrderAddress = null;
        target.layer_next = null;
        target.toolbar_title = null;
        target.toolbar_back = null;


    }
}
