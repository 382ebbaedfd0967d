/*
 * Fills PaymentActivity's package-visible fields from a view tree: the constructor finds each view
 * by id and checks its type, then resolves colours, drawables and strings through the view's
 * context. unbind nulls the view fields and clears the stored target, so a second unbind throws
 * IllegalStateException. Several fields are bound to ids with other names, which is why the
 * activity's onClick compares against ids such as R.id.toolbar_menu and R.id.txtCharge.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it as the already-cleared
   * check.
   */
  private PaymentActivity target;

  /**
   * Each required lookup throws an exception when the id is not found in source or the view has
   * another type, and the quoted field text is what that error names; all views are resolved
   * before any resource is read.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.txtTermsDesc = Utils.findRequiredViewAsType(source, R.id.txtTermsDesc, "field 'txtTermsDesc'", TextView.class);
    target.txtDiscontMsg = Utils.findRequiredViewAsType(source, R.id.txtDiscontMsg, "field 'txtDiscontMsg'", TextView.class);
    target.txtNewPrice = Utils.findRequiredViewAsType(source, R.id.txtNewPrice, "field 'txtNewPrice'", TextView.class);
    // txtOldPrice is bound to R.id.txtPrice, not an id named after the field.
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtOldPrice'", TextView.class);
    target.txtGiftCode = Utils.findRequiredViewAsType(source, R.id.txtGiftCode, "field 'txtGiftCode'", TextView.class);
    target.edtGiftCode = Utils.findRequiredViewAsType(source, R.id.edtGiftCode, "field 'edtGiftCode'", EditText.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // toolbar_back is bound to R.id.toolbar_menu; onClick matches the back arrow by that id.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
    target.imgSelectCredit = Utils.findRequiredViewAsType(source, R.id.imgSelectCredit, "field 'imgSelectCredit'", ImageView.class);
    target.imgSelectCash = Utils.findRequiredViewAsType(source, R.id.imgSelectCash, "field 'imgSelectCash'", ImageView.class);
    target.imgSelectShetab = Utils.findRequiredViewAsType(source, R.id.imgSelectShetab, "field 'imgSelectShetab'", ImageView.class);
    target.LoadingDiscont = Utils.findRequiredViewAsType(source, R.id.LoadingDiscont, "field 'LoadingDiscont'", AVLoadingIndicatorView.class);
    // Ids here differ from field names: Loadingcredit in lower case, and txtCharge for
    // txtChargeCredit, which onClick matches.
    target.LoadingCredit = Utils.findRequiredViewAsType(source, R.id.Loadingcredit, "field 'LoadingCredit'", AVLoadingIndicatorView.class);
    target.txtChargeCredit = Utils.findRequiredViewAsType(source, R.id.txtCharge, "field 'txtChargeCredit'", TextView.class);
    target.txtTitleCredit = Utils.findRequiredViewAsType(source, R.id.txtTitleCredit, "field 'txtTitleCredit'", TextView.class);
    target.txtMsgCredit = Utils.findRequiredViewAsType(source, R.id.txtMsgCredit, "field 'txtMsgCredit'", TextView.class);
    // txtMsgCreditPrice comes from R.id.txtCreditPrice.
    target.txtMsgCreditPrice = Utils.findRequiredViewAsType(source, R.id.txtCreditPrice, "field 'txtMsgCreditPrice'", TextView.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txtNext, "field 'txtNext'", TextView.class);
    target.layer_next = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_next'", RelativeLayout.class);
    target.txtCashPrice = Utils.findRequiredViewAsType(source, R.id.txtCashPrice, "field 'txtCashPrice'", TextView.class);
    target.rvShetabGateWays = Utils.findRequiredViewAsType(source, R.id.rvShetabGateWays, "field 'rvShetabGateWays'", RecyclerView.class);
    target.layout_cashpayment = Utils.findRequiredViewAsType(source, R.id.layout_cashpayment, "field 'layout_cashpayment'", ConstraintLayout.class);
    target.layout_shetabpayment = Utils.findRequiredViewAsType(source, R.id.layout_shetabpayment, "field 'layout_shetabpayment'", ConstraintLayout.class);
    target.layout_creditpayment = Utils.findRequiredViewAsType(source, R.id.layout_creditpayment, "field 'layout_creditpayment'", ConstraintLayout.class);
    // The three attach_ panels come from layout_Payment_ ids; the credit panel is a RelativeLayout
    // while the other two are ConstraintLayouts, matching the field types.
    target.attach_Payment_Credit = Utils.findRequiredViewAsType(source, R.id.layout_Payment_Credit, "field 'attach_Payment_Credit'", RelativeLayout.class);
    target.attach_Payment_Cash = Utils.findRequiredViewAsType(source, R.id.layout_Payment_Cash, "field 'attach_Payment_Cash'", ConstraintLayout.class);
    target.attach_Payment_Shetab = Utils.findRequiredViewAsType(source, R.id.layout_Payment_Shetab, "field 'attach_Payment_Shetab'", ConstraintLayout.class);
    // The scroll view id is R.id.NestedScrollView, with a capital N.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // empty_view is typed View, so the untyped lookup is enough.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);

    // ContextCompat resolves colours and drawables against the source view's context, so they
    // follow its theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTxtGiftCode = ContextCompat.getColor(context, R.color.txtGiftCode);
    target.colorTitle2 = ContextCompat.getColor(context, R.color.title2);
    target.colorNoCredit = ContextCompat.getColor(context, R.color.noCredit);
    target.colorCredit = ContextCompat.getColor(context, R.color.txtCreditIsOk);
    // drawableSelect and drawableUnSelect are single instances that the activity sets on several
    // selector icons.
    target.drawableSelect = ContextCompat.getDrawable(context, R.drawable.ic_arrow_circle_select);
    target.drawableUnSelect = ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_circle);
    // Plain strings without format arguments; msgPriceCash is stored as its raw template, while
    // the activity formats that resource with getString arguments instead.
    target.pageTitle = res.getString(R.string.paymentTitle);
    target.payment = res.getString(R.string.payment);
    target.cashPayment = res.getString(R.string.cashPayment);
    target.creditPayment = res.getString(R.string.creditPayment);
    target.shetabPayment = res.getString(R.string.shetabPayment);
    target.unitPrice = res.getString(R.string.unitPrice);
    target.noCredit = res.getString(R.string.noCredit);
    target.creditOk = res.getString(R.string.creditOk);
    target.creditisNotOk = res.getString(R.string.creditisNotOk);
    target.msgPriceCash = res.getString(R.string.msgPriceCash);
    target.strSelectBank = res.getString(R.string.selectBank);
    target.strSelectCreditCheck = res.getString(R.string.selectCreditCheck);
    target.strSelectWayPayment = res.getString(R.string.selectWayPayment);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Copying target to a local before clearing it lets the method finish nulling fields after
    // this.target is null; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the colours, drawables and strings stay on the activity.
    target.txtTermsDesc = null;
    target.txtDiscontMsg = null;
    target.txtNewPrice = null;
    target.txtOldPrice = null;
    target.txtGiftCode = null;
    target.edtGiftCode = null;
    target.toolbar_title = null;
    target.toolbar_back = null;
    target.imgSelectCredit = null;
    target.imgSelectCash = null;
    target.imgSelectShetab = null;
    target.LoadingDiscont = null;
    target.LoadingCredit = null;
    target.txtChargeCredit = null;
    target.txtTitleCredit = null;
    target.txtMsgCredit = null;
    target.txtMsgCreditPrice = null;
    target.txtNext = null;
    target.layer_next = null;
    target.txtCashPrice = null;
    target.rvShetabGateWays = null;
    target.layout_cashpayment = null;
    target.layout_shetabpayment = null;
    target.layout_creditpayment = null;
    target.attach_Payment_Credit = null;
    target.attach_Payment_Cash = null;
    target.attach_Payment_Shetab = null;
    target.nestedScrollView = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_title2 = null;
    target.empty_image = null;
    target.empty_btn = null;
    target.layout_loading = null;
  }
}
