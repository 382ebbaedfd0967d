/*
 * Connects a payment gateway row's logo image, logo container and radio button to the holder's
 * fields by id, and unbind clears them again. A missing or mistyped view makes its lookup throw
 * with the quoted field name in the message. Calling unbind twice throws because the target is
 * already null.
 */
package co.brivedex.omidcomputer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class PaymentGateWayAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private PaymentGateWayAdapter.ContactViewHolder target;

  public PaymentGateWayAdapter$ContactViewHolder_ViewBinding(PaymentGateWayAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.layout_logo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'layout_logo'", RelativeLayout.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PaymentGateWayAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_logo = null;
    target.layout_logo = null;
    target.radioButton = null;
  }
}
