/*
 * Wires LoginActivity's four view fields and two colour fields from its layout and resources. Each
 * view is looked up by id in source and must exist with the stated type, else
 * Utils.findRequiredViewAsType throws. The colours are read through ContextCompat from the source
 * view's context. unbind works once: it nulls the view fields, leaves the int colours as they are,
 * and throws IllegalStateException if called again.
 */
package co.brivedex.omidcomputer.features.general.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.viewgroup = Utils.findRequiredViewAsType(source, R.id.viewgroup, "field 'viewgroup'", ScrollView.class);
    target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edt_username'", EditText.class);
    target.txt_login = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'txt_login'", TextView.class);
    target.progressBarSubmit = Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", ProgressBar.class);
    Context context = source.getContext();
      // The enabled login colour is R.color.black despite the field name.
      target.colorPrimary = ContextCompat.getColor(context, R.color.black);
      target.colorDisableBtn = ContextCompat.getColor(context, R.color.txtColorDisable);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewgroup = null;
    target.edt_username = null;
    target.txt_login = null;
    target.progressBarSubmit = null;
  }
}
