/*
 * Binds PriceListActivity's fields to its layout. The constructor looks up each view by id, casts
 * it to the field's type and fills pageTitle from a string resource; unbind clears the view fields
 * again. Binding must happen before the activity reads any of these fields.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class PriceListActivity_ViewBinding implements Unbinder {
    private PriceListActivity target;

    public PriceListActivity_ViewBinding(PriceListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.txtDescTitle = Utils.findRequiredViewAsType(source, R.id.txtDescTitle, "field 'txtDescTitle'", TextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        target.txtTabsare = Utils.findRequiredViewAsType(source, R.id.txtTabsare, "field 'txtTabsare'", TextView.class);
        target.txtTakhalof = Utils.findRequiredViewAsType(source, R.id.txtTakhalof, "field 'txtTakhalof'", TextView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The field toolbar_back is filled from the view with id toolbar_menu, which is why the
        // activity's click handler checks that id.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.rvPriceList = Utils.findRequiredViewAsType(source, R.id.rvPriceList, "field 'rvPriceList'", RecyclerView.class);
        target.cardPrice = Utils.findRequiredViewAsType(source, R.id.cardPrice, "field 'cardPrice'", CardView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.pageTitle = res.getString(R.string.priceList);

    }

    @Override
    public void unbind() {
        PriceListActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only view fields are cleared; pageTitle keeps its string.
        target.txtDescTitle = null;
        target.txtDesc = null;
        target.txtTabsare = null;
        target.txtTakhalof = null;
        target.toolbar_title = null;
        target.toolbar_back = null;
        target.rvPriceList = null;
        target.cardPrice = null;

    }
}
