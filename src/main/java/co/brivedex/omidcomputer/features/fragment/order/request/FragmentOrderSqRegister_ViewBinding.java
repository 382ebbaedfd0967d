/*
 * Connects FragmentOrderSqRegister to its layout for ButterKnife. The constructor finds each
 * required view by id in the inflated source, casts it to its field's type and loads four label
 * strings from the view's context. unbind nulls the view fields and the stored target. Only one
 * call is allowed, and a second throws.
 */
package co.brivedex.omidcomputer.features.fragment.order.request;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class FragmentOrderSqRegister_ViewBinding implements Unbinder {
    private FragmentOrderSqRegister target;

    public FragmentOrderSqRegister_ViewBinding(FragmentOrderSqRegister target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view has another type, so the
        // layout must contain all eight views.
        target.layer_next = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_next'", RelativeLayout.class);
        target.btnPeygiri = Utils.findRequiredViewAsType(source, R.id.btnPeygiri, "field 'btnPeygiri'", Button.class);
        target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btnDetail, "field 'btnDetail'", Button.class);
        target.txtServiceState = Utils.findRequiredViewAsType(source, R.id.txtServiceState, "field 'txtServiceState'", TextView.class);
        target.txtServiceDate = Utils.findRequiredViewAsType(source, R.id.txtServiceDate, "field 'txtServiceDate'", TextView.class);
        target.txtServiceKind = Utils.findRequiredViewAsType(source, R.id.txtServiceKind, "field 'txtServiceKind'", TextView.class);
        target.txtPeygiri = Utils.findRequiredViewAsType(source, R.id.txtPeygiri, "field 'txtPeygiri'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);


        // Strings come from the source view's context, so they follow that context's locale and
        // configuration.
        Resources res = source.getContext().getResources();
        target.serviceKind = res.getString(R.string.serviceKind);
        target.serviceDateReg = res.getString(R.string.serviceDateReg);
        target.serviceState = res.getString(R.string.serviceState);
        target.requestNumber = res.getString(R.string.requestNumber);
    }

    @Override
    public void unbind() {
        FragmentOrderSqRegister target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind fail the null check above.
        this.target = null;

        // Only view fields are cleared; the four label strings stay set on the fragment.
        target.layer_next = null;
        target.btnPeygiri = null;
        target.btnDetail = null;
        target.txtServiceState = null;
        target.txtServiceDate = null;
        target.txtServiceKind = null;
        target.txtPeygiri = null;
        target.txtTime = null;
    }
}
