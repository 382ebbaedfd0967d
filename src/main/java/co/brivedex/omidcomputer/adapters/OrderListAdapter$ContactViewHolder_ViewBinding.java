/*
 * Finds the ten views of an order row and also resolves four colours and five label strings from
 * the row's context into holder fields. bind then uses these colours and labels for every order it
 * shows. unbind nulls only the view fields; the colour ints and label strings stay set on the
 * holder.
 */
package co.brivedex.omidcomputer.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class OrderListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private OrderListAdapter.ContactViewHolder target;

    @UiThread
    public OrderListAdapter$ContactViewHolder_ViewBinding(OrderListAdapter.ContactViewHolder target,
                                                          View source) {
        // Stored so that unbind can find the holder again and detect a second call.
        this.target = target;

        target.txtCurrentStep = Utils.findRequiredViewAsType(source, R.id.txtCurrentStep, "field 'txtCurrentStep'",
                TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'",
                TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'",
                TextView.class);
        target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'",
                TextView.class);
        target.txtPeygiri = Utils.findRequiredViewAsType(source, R.id.txtPeygiri, "field 'txtPeygiri'",
                TextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'",
                TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'",
                TextView.class);
        target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'",
                TextView.class);
        // imgState is a TextView taken from the iTxtState id. bind sets a compound drawable on it
        // rather than an image.
        target.imgState = Utils.findRequiredViewAsType(source, R.id.iTxtState, "field 'imgState'",
                TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.CardView, "field 'cardView'",
                CardView.class);

        // The colours and strings are read from the inflated row's own context, so they match the
        // theme and locale of the screen showing the list.
        Context context = source.getContext();
        Resources resources = context.getResources();
        // colorWait comes from bg_showFactor, colorValid from bg_rate, colorValid2 from title3 and
        // colorReject from red_500. ContextCompat resolves each colour in a way that works on all
        // API levels.
        target.colorWait = ContextCompat.getColor(context, R.color.bg_showFactor);
        target.colorValid = ContextCompat.getColor(context, R.color.bg_rate);
        target.colorValid2 = ContextCompat.getColor(context, R.color.title3);
        target.colorReject = ContextCompat.getColor(context, R.color.red_500);
        // These labels go before the values in bind, for example requestNumber before the tracking
        // code.
        target.requestNumber = resources.getString(R.string.requestNumber);
        target.requestDesc = resources.getString(R.string.requestDesc);
        target.requestAddress = resources.getString(R.string.requestAddress);
        target.requestDate = resources.getString(R.string.reqDate);
        target.reqCurrentStep = resources.getString(R.string.reqCurrentStep);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListAdapter.ContactViewHolder target = this.target;
        // Once the first unbind has set the reference to null, any further call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCurrentStep = null;
        target.txtDate = null;
        target.txtTime = null;
        target.txtState = null;
        target.txtPeygiri = null;
        target.txtDesc = null;
        target.txtAddress = null;
        target.txtDetail = null;
        target.imgState = null;
        target.cardView = null;
    }
}
