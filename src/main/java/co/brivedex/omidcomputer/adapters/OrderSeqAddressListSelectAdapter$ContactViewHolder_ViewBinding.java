/*
 * Finds the title, the delete and edit icons and the radio button of an address selection row and
 * stores them in the holder. unbind clears all four fields and the holder reference. A second
 * unbind throws.
 */
package co.brivedex.omidcomputer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class OrderSeqAddressListSelectAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private OrderSeqAddressListSelectAdapter.ContactViewHolder target;

    @UiThread
    public OrderSeqAddressListSelectAdapter$ContactViewHolder_ViewBinding(OrderSeqAddressListSelectAdapter.ContactViewHolder target,
                                                                          View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'",
                TextView.class);
        target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'",
                ImageView.class);
        target.img_edit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'img_edit'",
                ImageView.class);
        // The radio button must exist in item_order_addresslist_select as a RadioButton; otherwise
        // the lookup throws with a message that names 'radioButton'.
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'",
                RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSeqAddressListSelectAdapter.ContactViewHolder target = this.target;
        // A cleared reference means unbind already ran, so it fails here instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.img_delete = null;
        target.img_edit = null;
        target.radioButton = null;
    }
}
