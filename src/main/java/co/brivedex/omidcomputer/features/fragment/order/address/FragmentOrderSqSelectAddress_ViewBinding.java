/*
 * Connects the address-step fragment to its layout. The constructor finds ten views by id and
 * stores them in the fragment's fields, throwing if a required view is absent or of the wrong
 * type. It also loads the two snackbar strings from resources. unbind nulls the view fields and
 * detaches from the fragment, and calling it a second time throws.
 */
package co.brivedex.omidcomputer.features.fragment.order.address;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

public class FragmentOrderSqSelectAddress_ViewBinding implements Unbinder {
  private FragmentOrderSqSelectAddress target;

  public FragmentOrderSqSelectAddress_ViewBinding(FragmentOrderSqSelectAddress target,
      View source) {
    this.target = target;

    target.rvOrderAddress = Utils.findRequiredViewAsType(source, R.id.rvOrderAddress, "field 'rvOrderAddress'", RecyclerView.class);
    target.layer_next = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_next'", RelativeLayout.class);
    target.Loading = Utils.findRequiredViewAsType(source, R.id.Loadingeee, "field 'Loading'", AVLoadingIndicatorView.class);
    target.txtAddNewAddress = Utils.findRequiredViewAsType(source, R.id.txtAddNewAddress, "field 'txtAddNewAddress'", TextView.class);
    target.cbAddressSelect = Utils.findRequiredViewAsType(source, R.id.cbWeSelect, "field 'cbAddressSelect'", CheckBox.class);
    // Looked up without a type check because the empty_view field is a plain View.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);

    // The strings come from the inflated view's context, so they follow that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.selectAddress = res.getString(R.string.selectAddress);
    target.addAddress = res.getString(R.string.addAddress);
  }

  @Override
  public void unbind() {
    FragmentOrderSqSelectAddress target = this.target;
    // Guards against unbinding twice, which would mean onDestroyView ran again without a new bind
    // in between.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; selectAddress and addAddress keep their text after unbind.
    target.rvOrderAddress = null;
    target.layer_next = null;
    target.Loading = null;
    target.txtAddNewAddress = null;
    target.cbAddressSelect = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_title2 = null;
    target.empty_image = null;
    target.empty_btn = null;
  }
}
