/*
 * Fills the holder's title field from the row view and clears it on unbind; ButterKnife.bind finds
 * this class by the holder's binary name plus "_ViewBinding".
 */
package co.brivedex.omidcomputer.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

/**
 * Binds the sub-service row view by id; unbind nulls it.
 */
public class DetailSubServicesAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private DetailSubServicesAdapter.ContactViewHolder target;

  public DetailSubServicesAdapter$ContactViewHolder_ViewBinding(DetailSubServicesAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of the wrong type makes Butterknife throw, naming
    // the quoted field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtSubServiceTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailSubServicesAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
