/*
 * Links WebActivity's four view fields to views in its layout and clears them again. The
 * constructor looks each up by id in source, and Utils.findRequiredViewAsType throws if an id is
 * missing or the view has another type. unbind works once: it drops the target and nulls the
 * fields, and a second call throws IllegalStateException.
 */
package co.brivedex.omidcomputer.features.general;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The back image is the view with id toolbar_menu, the id WebActivity.onClick tests.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.Loading = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'Loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_back = null;
    target.webview = null;
    target.Loading = null;
  }
}
