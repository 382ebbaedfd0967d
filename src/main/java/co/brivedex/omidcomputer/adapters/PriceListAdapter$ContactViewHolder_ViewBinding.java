/*
 * Fills the holder's title, description and price fields from the row view and clears them on
 * unbind; ButterKnife.bind locates this class by the holder's binary name with "_ViewBinding"
 * appended.
 */
package co.brivedex.omidcomputer.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

/**
 * Binds the price row views by id; unbind nulls them.
 */
public class PriceListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private PriceListAdapter.ContactViewHolder target;

  public PriceListAdapter$ContactViewHolder_ViewBinding(PriceListAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Butterknife throw,
    // with the quoted field name in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtPriceTitle, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtPriceDesc, "field 'txtDesc'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPriceValue, "field 'txtPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceListAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDesc = null;
    target.txtPrice = null;
  }
}
