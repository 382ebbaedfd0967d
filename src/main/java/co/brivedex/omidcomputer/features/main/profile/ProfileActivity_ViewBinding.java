/*
 * Connects ProfileActivity to its layout. The constructor looks up each required view by id under
 * the given root view, stores it in the matching activity field, and reads the two text resources
 * the activity uses as prefixes. unbind reverses the view part by nulling those fields and
 * dropping the target, and it can succeed only once.
 */
package co.brivedex.omidcomputer.features.main.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which also marks that the bindings are already cleared.
   */
  private ProfileActivity target;

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted field name is used in that error message.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_edit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbar_edit'", TextView.class);
    // Here the field name and the id differ: toolbar_back is found under R.id.toolbar_menu, which
    // is the id that onClick matches for the back action.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCredit = Utils.findRequiredViewAsType(source, R.id.txtCredit, "field 'txtCredit'", TextView.class);
    target.txtCharge = Utils.findRequiredViewAsType(source, R.id.txtCharge, "field 'txtCharge'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.txtProfileName = Utils.findRequiredViewAsType(source, R.id.txtProfileName, "field 'txtProfileName'", TextView.class);
    target.txtProfileFamily = Utils.findRequiredViewAsType(source, R.id.txtProfileFamily, "field 'txtProfileFamily'", TextView.class);
    target.txtProfileBirth = Utils.findRequiredViewAsType(source, R.id.txtProfileBirth, "field 'txtProfileBirth'", TextView.class);
    target.txtProfileSugg = Utils.findRequiredViewAsType(source, R.id.txtProfileSugg, "field 'txtProfileSugg'", TextView.class);
    target.txtProfileMobile = Utils.findRequiredViewAsType(source, R.id.txtProfileMobile, "field 'txtProfileMobile'", TextView.class);
    target.txtProfilePhone = Utils.findRequiredViewAsType(source, R.id.txtProfilePhone, "field 'txtProfilePhone'", TextView.class);
    target.txtProfileEmail = Utils.findRequiredViewAsType(source, R.id.txtProfileEmail, "field 'txtProfileEmail'", TextView.class);
    target.txt_AddressManagment = Utils.findRequiredViewAsType(source, R.id.txt_AddressManagment, "field 'txt_AddressManagment'", TextView.class);
    target.spProfileGender = Utils.findRequiredViewAsType(source, R.id.spProfileGender, "field 'spProfileGender'", AppCompatSpinner.class);
    target.txtProfileState = Utils.findRequiredViewAsType(source, R.id.txtProfileState, "field 'txtProfileState'", TextView.class);
    target.txtProfileCity = Utils.findRequiredViewAsType(source, R.id.txtProfileCity, "field 'txtProfileCity'", TextView.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layoutName, "field 'layoutName'", LinearLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);

    // The strings come from the resources of the root view's context, so they follow that
    // context's configuration, such as locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.suggestedCode = res.getString(R.string.suggestedCode);
    target.credit = res.getString(R.string.credit);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call to unbind fails here instead of clearing a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing means this binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Only view fields are nulled, so suggestedCode and credit keep their strings, and any code
    // that reads a view after this point gets null.
    target.toolbar_title = null;
    target.toolbar_edit = null;
    target.toolbar_back = null;
    target.txtName = null;
    target.txtCredit = null;
    target.txtCharge = null;
    target.imgAvatar = null;
    target.txtProfileName = null;
    target.txtProfileFamily = null;
    target.txtProfileBirth = null;
    target.txtProfileSugg = null;
    target.txtProfileMobile = null;
    target.txtProfilePhone = null;
    target.txtProfileEmail = null;
    target.txt_AddressManagment = null;
    target.spProfileGender = null;
    target.txtProfileState = null;
    target.txtProfileCity = null;
    target.layoutName = null;
    target.layoutAddress = null;
    target.layout_loading = null;
  }
}
