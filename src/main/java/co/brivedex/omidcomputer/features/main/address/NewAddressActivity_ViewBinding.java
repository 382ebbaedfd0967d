/*
 * ButterKnife binding for NewAddressActivity. The constructor finds each required view by id in
 * the inflated layout, casts it to its field's type and assigns it, then reads the title and
 * required-field strings. unbind nulls the view fields and can run only once.
 */
package co.brivedex.omidcomputer.features.main.address;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

import com.google.android.gms.maps.MapView;

public class NewAddressActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private NewAddressActivity target;

    public NewAddressActivity_ViewBinding(NewAddressActivity target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field if its id is missing, so the layout
        // must contain every id used here.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The back arrow uses the toolbar_menu id, matching the onClick case in the activity.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.imgMyLocation = Utils.findRequiredViewAsType(source, R.id.img_mylocation, "field 'imgMyLocation'", ImageView.class);
        // imgMarker is the center_marker view; tapping it refreshes the recorded map point.
        target.imgMarker = Utils.findRequiredViewAsType(source, R.id.center_marker, "field 'imgMarker'", ImageView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.layer_next = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_next'", RelativeLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.spProfileCity = Utils.findRequiredViewAsType(source, R.id.spProfileCity, "field 'spProfileCity'", AppCompatSpinner.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // String fields are resolved once through the source view's resources, and unbind does not
        // clear them.
        target.addressAdd = res.getString(R.string.addressAdd);
        target.error_field_required = res.getString(R.string.error_field_required);

    }

    @Override
    public void unbind() {
        NewAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Only view fields are cleared; addressAdd and error_field_required keep their strings.
        target.toolbar_title = null;
        target.toolbar_back = null;
        target.imgMyLocation = null;
        target.imgMarker = null;
        target.nestedScrollView = null;
        target.edtAddress = null;
        target.edtPhone = null;
        target.layer_next = null;
        target.mMapView = null;
        target.spProfileCity = null;


    }
}
