/*
 * Binds WalletActivity to its content: it finds each view by id under the given source and stores
 * it in the activity's fields, and reads the wallet title and the unit price text from resources.
 * unbind sets the ten view fields back to null. findRequiredView and findRequiredViewAsType fail
 * right away when an id is missing, so a layout without one of these views stops the screen at
 * binding.
 */
package co.brivedex.omidcomputer.features.main;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class WalletActivity_ViewBinding implements Unbinder
{
    private WalletActivity target;

    public WalletActivity_ViewBinding(WalletActivity target, View source)
    {
        this.target = target;

        // empty_view is stored as a plain View, so only its presence is checked, not its type.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
        target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
        // The charge_money_bag layout becomes chargeLayout; onClick compares against the same id
        // to open the payment dialog.
        target.chargeLayout = Utils.findRequiredViewAsType(source, R.id.charge_money_bag, "field 'chargeLayout'", LinearLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The image with id toolbar_menu is stored as toolbar_back, which is why onClick treats
        // toolbar_menu as back.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);

        // The strings are read from the source view's context; the activity reads wallet in
        // initView and unitPrice when it shows transactions.
        Resources res = source.getContext().getResources();
        target.wallet = res.getString(R.string.wallet);
        target.unitPrice = res.getString(R.string.unitPrice);
    }

    @Override
    public void unbind()
    {
        WalletActivity target = this.target;
        // Throws on a second call, so each binding can be cleared only once; the two string fields
        // keep their values.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;
        target.rvTransaction = null;
        target.txtMoney = null;
        target.chargeLayout = null;
        target.toolbar_title = null;
        target.toolbar_back = null;
    }
}
