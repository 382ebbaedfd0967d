/*
 * Looks up the title text and the delete and edit icons of a ManageAddressListAdapter row and
 * stores them in the holder's fields. unbind clears those fields and the holder reference. A
 * second unbind throws because the reference is already null.
 */
package co.brivedex.omidcomputer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class ManageAddressListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private ManageAddressListAdapter.ContactViewHolder target;

    @UiThread
    public ManageAddressListAdapter$ContactViewHolder_ViewBinding(ManageAddressListAdapter.ContactViewHolder target,
                                                                  View source) {
        this.target = target;

        // The title field comes from the txt_title view. If that view is missing or is not a
        // TextView, findRequiredViewAsType throws, and its message names 'title'.
        target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'",
                TextView.class);
        target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'",
                ImageView.class);
        target.img_edit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'img_edit'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageAddressListAdapter.ContactViewHolder target = this.target;
        // After the first unbind this reference is null, so repeated calls stop here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.img_delete = null;
        target.img_edit = null;
    }
}
