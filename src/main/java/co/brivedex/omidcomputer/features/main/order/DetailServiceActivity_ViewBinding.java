/*
 * Binds DetailServiceActivity to its layout: the constructor looks up ten views by id in the given
 * root, stores each in the activity's field and reads one string. unbind nulls those ten view
 * fields, works once per binding and leaves the string set.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

public class DetailServiceActivity_ViewBinding implements Unbinder
{
    public DetailServiceActivity_ViewBinding(DetailServiceActivity target, View source)
    {
        this.target = target;

        target.txtPriceDesc = Utils.findRequiredViewAsType(source, R.id.txtPriceDesc, "field 'txtPriceDesc'", TextView.class);
        target.txtDescTitle = Utils.findRequiredViewAsType(source, R.id.txtDescTitle, "field 'txtDescTitle'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        // Loading is read from R.id.Loadinge and toolbar_back below from R.id.toolbar_menu; these
        // field names do not follow their ids.
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loadinge, "field 'Loading'", AVLoadingIndicatorView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        // These are the pager and indicator that showDetail fills and links together.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.rvSubServices = Utils.findRequiredViewAsType(source, R.id.rvSubServices, "field 'rvSubServices'", RecyclerView.class);

        // This string becomes the toolbar title in initData, so binding must happen before
        // initData runs.
        target.detailService = source.getContext().getResources().getString(R.string.detailService);
    }

    @Override
    public void unbind()
    {
        DetailServiceActivity target = this.target;
        // target is cleared first, so a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPriceDesc = null;
        target.txtDescTitle = null;
        target.txtTitle = null;
        target.webview = null;
        target.Loading = null;
        target.toolbar_title = null;
        target.toolbar_back = null;
        target.viewPager = null;
        target.indicator = null;
        target.rvSubServices = null;
    }

    private DetailServiceActivity target;
}
