/*
 * Connects the views of one order-item row to the holder's fields. The constructor looks each view
 * up by id in the row and stores it, and unbind clears the fields again. Construction must come
 * first, and unbind can run only once, because a second call finds the target already null and
 * throws.
 */
package co.brivedex.omidcomputer.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class OrderSeqSelectAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private OrderSeqSelectAdapter.ContactViewHolder target;

  public OrderSeqSelectAdapter$ContactViewHolder_ViewBinding(OrderSeqSelectAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is absent or the
    // view has another type; note that btn_minus is found under R.id.btn_delete and the ImageView
    // detail under R.id.txt_detail.
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'detail'", ImageView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
    target.btn_minus = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_minus'", Button.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSeqSelectAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detail = null;
    target.btn_add = null;
    target.btn_minus = null;
    target.txtCount = null;
  }
}
