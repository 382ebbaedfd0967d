/*
 * Fills ProfileEditActivity's view fields from a root view and its four text fields from
 * resources. Each view is found by id and cast to its field's type, and a missing or mistyped view
 * fails with an IllegalStateException that quotes the field name. unbind nulls only the view
 * fields, and it works only once.
 */
package co.brivedex.omidcomputer.features.main.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditActivity_ViewBinding implements Unbinder {
    private ProfileEditActivity target;

    /**
     * source is the root view holding the activity's layout, so this binding must run after
     * setContentView, as onCreate does.
     */
    public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
        this.target = target;

        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The back field is bound to the toolbar_menu id, not to an id named after the field.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.toolbar_edit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbar_edit'", TextView.class);
        target.txtProfileBirth = Utils.findRequiredViewAsType(source, R.id.txtProfileBirth, "field 'txtProfileBirth'", TextView.class);
        target.txtProfileSugg = Utils.findRequiredViewAsType(source, R.id.txtProfileSugg, "field 'txtProfileSugg'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.edtFamily = Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'txtMobile'", TextView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.txt_AddressManagment = Utils.findRequiredViewAsType(source, R.id.txt_AddressManagment, "field 'txt_AddressManagment'", TextView.class);
        target.spProfileGender = Utils.findRequiredViewAsType(source, R.id.spProfileGender, "field 'spProfileGender'", AppCompatSpinner.class);
        target.spProfileCity = Utils.findRequiredViewAsType(source, R.id.spProfileCity, "field 'spProfileCity'", AppCompatSpinner.class);
        target.spProfileState = Utils.findRequiredViewAsType(source, R.id.spProfileState, "field 'spProfileState'", AppCompatSpinner.class);
        target.txtEditAvatar = Utils.findRequiredViewAsType(source, R.id.txtEditAvatar, "field 'txtEditAvatar'", TextView.class);
        target.txtDeletAvatar = Utils.findRequiredViewAsType(source, R.id.txtDeletAvatar, "field 'txtDeletAvatar'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
        // The strings are resolved through the root view's context, so they follow that context's
        // configuration.
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);            Context context = source.getContext();
        Resources res = context.getResources();
        target.avatarDelet = res.getString(R.string.avatarDelet);
        target.suggestedCode = res.getString(R.string.suggestedCode);
        target.error_field_required = res.getString(R.string.error_field_required);
        target.error_Email_check = res.getString(R.string.error_Email_check);
        }

                @Override
        public void unbind() {
                // A null target marks the bindings as already cleared, so a second call throws.
                // The string fields keep their values.
                ProfileEditActivity target = this.target;
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.toolbar_title = null;
                target.toolbar_back = null;
                target.toolbar_edit = null;
                target.txtProfileBirth = null;
                target.txtProfileSugg = null;
                target.edtName = null;
                target.edtFamily = null;
                target.edtEmail = null;
                target.txtMobile = null;
                target.edtPhone = null;
                target.txt_AddressManagment = null;
                target.spProfileGender = null;
                target.spProfileCity = null;
                target.spProfileState = null;
                target.txtEditAvatar = null;
                target.txtDeletAvatar = null;
                target.imgAvatar = null;
                target.layout_loading = null;
                target.Loading = null;
                }
                }
