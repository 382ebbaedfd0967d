/*
 * Binds MainActivity to its inflated layout: it finds each view by id in the given root and stores
 * it in the activity's fields, and reads two strings from resources. unbind sets the view fields
 * back to null and can run only once.
 */
package co.brivedex.omidcomputer.features.main;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

public class MainActivity_ViewBinding implements Unbinder
{
    private MainActivity target;

    /**
     * source is the root view inflated in onCreate; each lookup searches that view's tree.
     */
    public MainActivity_ViewBinding(MainActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing from source or the view is not
        // of the given type, and the quoted field name appears in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        // The view with id toolbar_menu becomes img_setting, which opens the drawer.
        target.img_setting = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'img_setting'", ImageView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);

        // The resources come from the source view's context, so these are the same strings the
        // activity would get.
        Resources res = source.getContext().getResources();
        target.double_backpress = res.getString(R.string.double_backpres);
        target.strMoney = res.getString(R.string.money);
    }

    @Override
    public void unbind()
    {
        MainActivity target = this.target;
        // A second call finds target null and throws, so each binding can be cleared only once.
        // The two string fields are left as they are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.rvCategory = null;
        target.img_setting = null;
        target.nestedScrollView = null;
        target.Loading = null;
        target.Refresh = null;
    }
}
