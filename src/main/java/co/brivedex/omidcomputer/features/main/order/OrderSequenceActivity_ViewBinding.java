/*
 * Connects an OrderSequenceActivity to its layout. The constructor finds the five step labels, the
 * horizontal scroll strip, the toolbar title and the add-address card by id, and unbind sets them
 * to null again. The static toolbar and price-list views are not handled here; the activity looks
 * them up itself in initData.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class OrderSequenceActivity_ViewBinding implements Unbinder {
    private OrderSequenceActivity target;

    public OrderSequenceActivity_ViewBinding(OrderSequenceActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when its id is missing under source or
        // the view has another class.
        target.txt_sq_register = Utils.findRequiredViewAsType(source, R.id.txt_sq_register, "field 'txt_sq_register'", TextView.class);
        target.txt_sq_servitor = Utils.findRequiredViewAsType(source, R.id.txt_sq_servitor, "field 'txt_sq_servitor'", TextView.class);
        target.txt_sq_selecAddress = Utils.findRequiredViewAsType(source, R.id.txt_sq_selecAddress, "field 'txt_sq_selecAddress'", TextView.class);
        target.txt_sq_setting = Utils.findRequiredViewAsType(source, R.id.txt_sq_setting, "field 'txt_sq_setting'", TextView.class);
        target.txt_sq_select = Utils.findRequiredViewAsType(source, R.id.txt_sq_select, "field 'txt_sq_select'", TextView.class);
        // The field horizontalScrollView holds the view whose id is scroll.
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'horizontalScrollView'", HorizontalScrollView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.cv_addAddress = Utils.findRequiredViewAsType(source, R.id.cv_addAddress, "field 'cv_addAddress'", CardView.class);
    }

    @Override
    public void unbind() {
        OrderSequenceActivity target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only these instance fields are cleared; the static views assigned in initData remain
        // referenced.
        target.txt_sq_register = null;
        target.txt_sq_servitor = null;
        target.txt_sq_selecAddress = null;
        target.txt_sq_setting = null;
        target.txt_sq_select = null;
        target.horizontalScrollView = null;
        target.toolbar_title = null;
        target.cv_addAddress = null;
    }
}
