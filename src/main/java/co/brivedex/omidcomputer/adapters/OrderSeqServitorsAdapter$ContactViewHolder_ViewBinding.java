/*
 * Connects a provider row's rate text, header image, radio button, loading indicator and container
 * to the holder's fields. It also reads the rate label string from the row's resources into the
 * holder. unbind nulls the five view fields but keeps the label string, and a second unbind throws
 * because the target is already cleared.
 */
package co.brivedex.omidcomputer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

public class OrderSeqServitorsAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private OrderSeqServitorsAdapter.ContactViewHolder target;

  public OrderSeqServitorsAdapter$ContactViewHolder_ViewBinding(OrderSeqServitorsAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    target.txt_rate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txt_rate'", TextView.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    // The indicator is found under R.id.Loadingsss and the container under R.id.ConstraintLayout2;
    // each lookup throws, quoting the field name, when the view is absent or has another type.
    target.Loading = Utils.findRequiredViewAsType(source, R.id.Loadingsss, "field 'Loading'", AVLoadingIndicatorView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ConstraintLayout2, "field 'layout'", ConstraintLayout.class);
    Context context = source.getContext();
    target.rate = context.getResources().getString(R.string.rate);
  }

  @Override
  public void unbind() {
    OrderSeqServitorsAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_rate = null;
    target.img_header = null;
    target.radioButton = null;
    target.Loading = null;
    target.layout = null;
  }
}
