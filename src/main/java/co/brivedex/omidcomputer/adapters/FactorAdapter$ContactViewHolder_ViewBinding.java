/*
 * Looks up the four row views of a FactorAdapter holder by resource id and stores them in the
 * holder's fields. unbind later sets those fields back to null. The constructor has to run before
 * the holder's bind touches any field, and unbind can be called only once.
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

/**
 * Holds the holder whose fields it filled. unbind checks and clears this reference.
 */
public class FactorAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private FactorAdapter.ContactViewHolder target;

    @UiThread
    public FactorAdapter$ContactViewHolder_ViewBinding(FactorAdapter.ContactViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or names a view of
        // the wrong type, and the quoted name appears in that error. The title field is filled
        // from the txt_descList view.
        target.title = Utils.findRequiredViewAsType(source, R.id.txt_descList, "field 'title'", TextView.class);
        target.txt_countList = Utils.findRequiredViewAsType(source, R.id.txt_countList, "field 'txt_countList'", TextView.class);
        target.txt_priceList = Utils.findRequiredViewAsType(source, R.id.txt_priceList, "field 'txt_priceList'", TextView.class);
        target.img_detail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'img_detail'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FactorAdapter.ContactViewHolder target = this.target;
        // The first unbind sets target to null, so a second call fails here before it touches any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.txt_countList = null;
        target.txt_priceList = null;
        target.img_detail = null;
    }
}
