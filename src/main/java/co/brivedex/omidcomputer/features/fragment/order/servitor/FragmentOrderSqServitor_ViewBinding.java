/*
 * Fills the fragment's view fields with the views found by id in the inflated layout, and its
 * selectServitor field with a string resource. unbind sets the same view fields back to null and
 * can run only once per binding. The fragment calls the binder in onCreateView and unbind in
 * onDestroyView.
 */
package co.brivedex.omidcomputer.features.fragment.order.servitor;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class FragmentOrderSqServitor_ViewBinding implements Unbinder {
    private FragmentOrderSqServitor target;

    /**
     * Each required lookup throws an exception that names the field if the id is missing from the
     * layout or the view has another type.
     */
    public FragmentOrderSqServitor_ViewBinding(FragmentOrderSqServitor target, View source) {
        this.target = target;

        target.rvServitors = Utils.findRequiredViewAsType(source, R.id.rvServitors, "field 'rvServitors'", RecyclerView.class);
        target.layer_next = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_next'", RelativeLayout.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
        target.cbWeSelect = Utils.findRequiredViewAsType(source, R.id.cbWeSelect, "field 'cbWeSelect'", AppCompatCheckBox.class);
        // The card is found under the id CardViewSelect but stored in the field selectLayout.
        target.selectLayout = Utils.findRequiredViewAsType(source, R.id.CardViewSelect, "field 'selectLayout'", CardView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);

        // The string is read through the layout's context.
        Context context = source.getContext();
        target.selectServitor = context.getResources().getString(R.string.selectServitor);
    }

    @Override
    public void unbind() {
        FragmentOrderSqServitor target = this.target;
        // The target is cleared before the fields, so a second call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references keeps the fragment from holding views of a destroyed layout;
        // selectServitor, a plain string, keeps its value.
        target.rvServitors = null;
        target.layer_next = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;
        target.cbWeSelect = null;
        target.selectLayout = null;
        target.layout_loading = null;
        target.edt_search = null;

    }
}
