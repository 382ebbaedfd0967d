/*
 * Binds and releases the three views of the slide page. The constructor looks each one up by id in
 * the inflated layout and stores it in the fragment's package-visible fields, failing if a view is
 * missing or has another type. unbind clears those fields and forgets the fragment, and a second
 * call throws.
 */
package co.brivedex.omidcomputer.features.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

public class MainBundlFragment_ViewBinding implements Unbinder {
  private MainBundlFragment target;

  public MainBundlFragment_ViewBinding(MainBundlFragment target, View source) {
    this.target = target;

    target.imgSlider = Utils.findRequiredViewAsType(source, R.id.slider_image, "field 'imgSlider'", ImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'txtDescription'", TextView.class);
    target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    MainBundlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSlider = null;
    target.txtDescription = null;
    target.Loading = null;
  }
}
