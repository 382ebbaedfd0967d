/*
 * Binds FragmentOrderSqSelect's view fields and string fields from the inflated layout, and clears
 * the view fields again on unbind. ButterKnife.bind in the fragment's onCreateView creates it with
 * the fragment and its root view.
 */
package co.brivedex.omidcomputer.features.fragment.order.select;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

public class FragmentOrderSqSelect_ViewBinding implements Unbinder {
    private FragmentOrderSqSelect target;

    /**
     * Each required lookup throws when its id is missing from the layout or has another type, so
     * after bind the fragment can use these fields without null checks.
     */
    public FragmentOrderSqSelect_ViewBinding(FragmentOrderSqSelect target, View source) {
        this.target = target;

        target.rvOrderSelect = Utils.findRequiredViewAsType(source, R.id.rvOrderSelect, "field 'rvOrderSelect'", RecyclerView.class);
        target.layer_next = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_next'", RelativeLayout.class);
        target.txt_sum_count = Utils.findRequiredViewAsType(source, R.id.txt_sum_count, "field 'txt_sum_count'", TextView.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
        target.subheader = Utils.findRequiredViewAsType(source, R.id.subheader, "field 'subheader'", ConstraintLayout.class);
        // Loading is looked up as optional, so it stays null when the layout lacks that id.
        target.Loading = Utils.findOptionalViewAsType(source, R.id.Loadingss, "field 'Loading'", AVLoadingIndicatorView.class);
        // Two fields are bound to ids with other names: the list title to txt_header_priceList and
        // the count to txt_header_operation.
        target.txt_header_titleList = Utils.findRequiredViewAsType(source, R.id.txt_header_priceList, "field 'txt_header_titleList'", TextView.class);
        target.txt_header_count = Utils.findRequiredViewAsType(source, R.id.txt_header_operation, "field 'txt_header_count'", TextView.class);

        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);


        // The strings are read once, at bind time, from the resources of the view's context.
        Resources res = source.getContext().getResources();
        target.str_SelectSubCategory = res.getString(R.string.selectSubCategory);
        target.str_hintSearch = res.getString(R.string.hintSearch);
        target.str_hintSearchSubcategory = res.getString(R.string.hintSearchSubcategory);
        target.str_SelectService = res.getString(R.string.selectService);


    }

    @Override
    public void unbind() {
        FragmentOrderSqSelect target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are nulled; the string fields keep their values.
        target.rvOrderSelect = null;
        target.layer_next = null;
        target.txt_sum_count = null;
        target.edt_search = null;
        target.subheader = null;
        target.Loading = null;
        target.txt_header_titleList = null;
        target.txt_header_count = null;

        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;

    }
}
