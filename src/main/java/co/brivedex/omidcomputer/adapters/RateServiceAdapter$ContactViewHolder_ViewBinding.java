/*
 * Fills the holder's title and rating bar fields from the row view and clears them on unbind;
 * ButterKnife.bind finds this class from the holder's binary name plus "_ViewBinding".
 */
package co.brivedex.omidcomputer.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

/**
 * Binds the rate row views by id; unbind nulls them.
 */
public class RateServiceAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private RateServiceAdapter.ContactViewHolder target;

  public RateServiceAdapter$ContactViewHolder_ViewBinding(RateServiceAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtRateTitle, "field 'txtTitle'", TextView.class);
    // Required lookup: the view at ratingRate must be a RatingBar, or Butterknife throws, naming
    // the quoted field.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingRate, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    RateServiceAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.ratingBar = null;
  }
}
