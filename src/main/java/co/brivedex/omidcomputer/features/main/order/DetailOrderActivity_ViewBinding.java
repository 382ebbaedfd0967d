/*
 * Wires DetailOrderActivity to its layout. The constructor finds each view by id in the given root
 * view, casts it to the field's type and writes it straight into the activity's field, which is
 * why those fields must not be private. It then resolves four colors and six strings from that
 * view's context. unbind reverses only the view part: it sets every view field back to null,
 * leaves the colors and strings as they are, and works once per binding.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound activity in target until unbind; a non-null target is what marks this binding as
 * live.
 */
public class DetailOrderActivity_ViewBinding implements Unbinder
{
    /**
     * source is the root of the inflated layout; each typed lookup below throws, naming the quoted
     * field, if the id is absent or the view has another type, so a layout that drops one of these
     * ids stops binding at that line.
     */
    public DetailOrderActivity_ViewBinding(DetailOrderActivity target, View source)
    {
        this.target = target;

        target.txtDetailNum = Utils.findRequiredViewAsType(source, R.id.txtDetailNum, "field 'txtDetailNum'", TextView.class);
        target.txtDateReg = Utils.findRequiredViewAsType(source, R.id.txtDateReg, "field 'txtDateReg'", TextView.class);
        target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        target.txtShowFactor = Utils.findRequiredViewAsType(source, R.id.txtShowFactor, "field 'txtShowFactor'", TextView.class);
        // Field and id names differ here: txtRejectOrder reads R.id.txtRejOrder, and likewise
        // Loading comes from LoadingeWeb, toolbar_back from toolbar_menu and layer_Price from
        // layer_next, so renaming an id means editing the matching lookup, not the field.
        target.txtRejectOrder = Utils.findRequiredViewAsType(source, R.id.txtRejOrder, "field 'txtRejectOrder'", TextView.class);
        target.txtStep = Utils.findRequiredViewAsType(source, R.id.txtStep, "field 'txtStep'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.txtOnMap = Utils.findRequiredViewAsType(source, R.id.txtOnMap, "field 'txtOnMap'", TextView.class);
        target.txtCall = Utils.findRequiredViewAsType(source, R.id.txtCall, "field 'txtCall'", TextView.class);
        target.txtsms = Utils.findRequiredViewAsType(source, R.id.txtsms, "field 'txtsms'", TextView.class);
        target.txtChat = Utils.findRequiredViewAsType(source, R.id.txtChat, "field 'txtChat'", TextView.class);
        target.txtFactorPrice = Utils.findRequiredViewAsType(source, R.id.txtFactorPrice, "field 'txtFactorPrice'", TextView.class);
        // The view with this id must be a CircleImageView, not a plain ImageView, or the typed
        // lookup fails.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
        target.txtServitorName = Utils.findRequiredViewAsType(source, R.id.txtServitorName, "field 'txtServitorName'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.LoadingeWeb, "field 'Loading'", AVLoadingIndicatorView.class);
        target.txtPaymentOrder = Utils.findRequiredViewAsType(source, R.id.txtPaymentOrder, "field 'txtPaymentOrder'", TextView.class);
        target.txtServitorCompany = Utils.findRequiredViewAsType(source, R.id.txtServitorCompany, "field 'txtServitorCompany'", TextView.class);
        target.txtServitorCompanyAddress = Utils.findRequiredViewAsType(source, R.id.txtServitorCompanyAddress, "field 'txtServitorCompanyAddress'", TextView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.rvServiceFactor = Utils.findRequiredViewAsType(source, R.id.rvServiceFactor, "field 'rvServiceFactor'", RecyclerView.class);
        target.layout_servitor = Utils.findRequiredViewAsType(source, R.id.layout_servitor, "field 'layout_servitor'", CardView.class);
        target.layer_Price = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_Price'", CardView.class);
        target.layout_servitor_company = Utils.findRequiredViewAsType(source, R.id.layout_servitor_company, "field 'layout_servitor_company'", CardView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);

        // The colors and strings are read from the root view's context, so they follow that
        // context's theme and configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat.getColor uses the themed lookup on newer API levels and the plain resource
        // lookup on older ones, so one call covers every API level.
        target.colorWait = ContextCompat.getColor(context, R.color.bg_showFactor);
        target.colorValid = ContextCompat.getColor(context, R.color.bg_rate);
        target.colorValid2 = ContextCompat.getColor(context, R.color.bg_SnkBar);
        target.colorReject = ContextCompat.getColor(context, R.color.colorPrimaryDark);

        // The strings are read once at bind time, so a language change only shows up after the
        // activity is recreated and bound again.
        target.detailService = res.getString(R.string.detailService);
        target.descDetail = res.getString(R.string.descDetail);
        target.detailDateReg = res.getString(R.string.serviceDateReg);
        target.detailOrderTitle = res.getString(R.string.detailOrderTitle);
        target.requestNumber = res.getString(R.string.requestNumber);
        target.unitPrice = res.getString(R.string.unitPrice);
    }

    /**
     * target is cleared before the fields are nulled, so a second call finds null and throws
     * instead of running again; after this the activity must not touch any of the view fields.
     */
    @Override
    public void unbind()
    {
        DetailOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDetailNum = null;
        target.txtDateReg = null;
        target.txtState = null;
        target.txtDesc = null;
        target.txtShowFactor = null;
        target.txtRejectOrder = null;
        target.txtStep = null;
        target.txtAddress = null;
        target.txtOnMap = null;
        target.txtCall = null;
        target.txtsms = null;
        target.txtChat = null;
        target.txtFactorPrice = null;
        target.imgAvatar = null;
        target.txtServitorName = null;
        target.webview = null;
        target.Loading = null;
        target.txtPaymentOrder = null;
        target.txtServitorCompany = null;
        target.txtServitorCompanyAddress = null;
        target.toolbar_title = null;
        target.toolbar_back = null;
        target.rvServiceFactor = null;
        target.layout_servitor = null;
        target.layer_Price = null;
        target.layout_servitor_company = null;
        target.layout_loading = null;
    }

    private DetailOrderActivity target;
}
