/*
 * Binds RateServiceActivity's fields to its layout. The constructor finds each required view by id
 * and casts it, then reads three label prefixes and the page title from string resources; unbind
 * clears the view fields. The activity uses all of these from setupRateList on, so binding has to
 * come first.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

public class RateServiceActivity_ViewBinding implements Unbinder {
    private RateServiceActivity target;

    public RateServiceActivity_ViewBinding(RateServiceActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is of another type.
        target.txtTypeReq = Utils.findRequiredViewAsType(source, R.id.txtTypeReq, "field 'txtTypeReq'", TextView.class);
        target.txtReqNumber = Utils.findRequiredViewAsType(source, R.id.txtReqNumber, "field 'txtReqNumber'", TextView.class);
        target.txtReqDate = Utils.findRequiredViewAsType(source, R.id.txtReqDate, "field 'txtReqDate'", TextView.class);
        target.txtRegRate = Utils.findRequiredViewAsType(source, R.id.txtRegRate, "field 'txtRegRate'", TextView.class);
        target.txtNextTime = Utils.findRequiredViewAsType(source, R.id.txtNextTime, "field 'txtNextTime'", TextView.class);
        // Field and id names differ here: layer_btn comes from layer_next, Loading from Loadin,
        // and toolbar_back from toolbar_menu. Renaming a layout id means changing it here too.
        target.layer_btn = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_btn'", LinearLayout.class);
        target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtDesc, "field 'edtDesc'", EditText.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loadin, "field 'Loading'", AVLoadingIndicatorView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.rvRateList = Utils.findRequiredViewAsType(source, R.id.rvRateList, "field 'rvRateList'", RecyclerView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Strings are copied into fields once here; showRateList puts them in front of server
        // values.
        target.strDateReg = res.getString(R.string.serviceDateReg);
        target.strRegNumber = res.getString(R.string.ReqNumber);
        target.strReqKind = res.getString(R.string.ReqKind);
        target.pageTitle = res.getString(R.string.rateServiceTitle);

    }

    @Override
    public void unbind() {
        RateServiceActivity target = this.target;
        // target is cleared first, so a second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only view fields are nulled; the four strings remain set.
        target.txtTypeReq = null;
        target.txtReqNumber = null;
        target.txtReqDate = null;
        target.txtRegRate = null;
        target.txtNextTime = null;
        target.layer_btn = null;
        target.edtDesc = null;
        target.Loading = null;
        target.toolbar_title = null;
        target.toolbar_back = null;
        target.rvRateList = null;

    }
}
