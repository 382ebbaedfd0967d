/*
 * Fills the holder's description, date and amount fields from the row view and clears them on
 * unbind; ButterKnife.bind finds this class by the holder's binary name with "_ViewBinding"
 * appended.
 */
package co.brivedex.omidcomputer.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

/**
 * Binds the transaction row views by id; unbind nulls them.
 */
public class WalletTransactionAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private WalletTransactionAdapter.ContactViewHolder target;

  public WalletTransactionAdapter$ContactViewHolder_ViewBinding(WalletTransactionAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Each of these lookups is required: a missing id or a view of another type makes Butterknife
    // throw, with the quoted field name in its message.
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtTransactionDesc, "field 'txtDesc'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtTransactionDate, "field 'txtDate'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtTransactionAmount, "field 'txtAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletTransactionAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDesc = null;
    target.txtDate = null;
    target.txtAmount = null;
  }
}
