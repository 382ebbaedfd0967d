/*
 * Connects a subcategory row's title, logo and container views to the holder's fields by id, and
 * unbind clears them. The container is looked up under R.id.ConstraintLayout. Each lookup throws,
 * naming the quoted field, when the view is missing or of another type, and a second unbind throws
 * because the target is already null.
 */
package co.brivedex.omidcomputer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class OrderSeqSelectSubCategoryAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private OrderSeqSelectSubCategoryAdapter.ContactViewHolder target;

  public OrderSeqSelectSubCategoryAdapter$ContactViewHolder_ViewBinding(OrderSeqSelectSubCategoryAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ConstraintLayout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OrderSeqSelectSubCategoryAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgLogo = null;
    target.layout = null;
  }
}
