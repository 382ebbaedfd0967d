/*
 * Connects LoginConfirmActivity's package-visible fields to its inflated layout and resources. The
 * constructor looks up each view by id under source; required lookups fail when the id is absent,
 * while the two signup fields are optional. It then reads three colors and three strings through
 * the source view's context. unbind nulls the view fields and works only once, and a second call
 * throws IllegalStateException.
 */
package co.brivedex.omidcomputer.features.general.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class LoginConfirmActivity_ViewBinding implements Unbinder {
    private LoginConfirmActivity target;

    public LoginConfirmActivity_ViewBinding(LoginConfirmActivity target, View source) {
        this.target = target;

        target.txt_editNumber = Utils.findRequiredViewAsType(source, R.id.txt_editNumber, "field 'txt_editNumber'", TextView.class);
        // The resend countdown text is bound from the txt_reSend id.
        target.sms_cnt = Utils.findRequiredViewAsType(source, R.id.txt_reSend, "field 'sms_cnt'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'username'", TextView.class);
        target.edt_confirm = Utils.findRequiredViewAsType(source, R.id.edt_confirm, "field 'edt_confirm'", EditText.class);
        // Optional lookups leave these fields null when the inflated layout has no such id.
        target.edt_SuggesCode = Utils.findOptionalViewAsType(source, R.id.edt_code, "field 'edt_SuggesCode'", EditText.class);
        target.edt_Family = Utils.findOptionalViewAsType(source, R.id.edt_Family, "field 'edt_Family'", EditText.class);
        target.progressBarSubmit = Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", ProgressBar.class);
        target.txt_Confirm = Utils.findRequiredViewAsType(source, R.id.txt_Confirm, "field 'txt_Confirm'", TextView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // Colors are resolved with ContextCompat against the source view's context.
        target.colorNumberConfirm = ContextCompat.getColor(context, R.color.txtNumberConfirm);
        target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        target.colorDisableBtn = ContextCompat.getColor(context, R.color.txtDisableBtn);

        target.confirmMobile = res.getString(R.string.confirmMobile);
        target.confirmSend = res.getString(R.string.confirmSend);
        target.wait = res.getString(R.string.please_wait);
    }

    @Override
    public void unbind() {
        LoginConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail the check above.
        this.target = null;

        // Only views are cleared, so colors and strings stay on the activity.
        target.txt_editNumber = null;
        target.sms_cnt = null;
        target.username = null;
        target.edt_confirm = null;
        target.edt_SuggesCode = null;
        target.edt_Family = null;
        target.progressBarSubmit = null;
        target.txt_Confirm = null;
    }
}
