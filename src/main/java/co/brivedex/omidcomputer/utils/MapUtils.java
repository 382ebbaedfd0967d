package co.brivedex.omidcomputer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Map helpers for the address screen: the map is shown only where Google Play services are present.
 */
public class MapUtils {

    public static boolean isMapAvailable(Context context) {
        // Any other result, such as Play services missing, disabled or outdated, returns false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Opens the location settings so the user can turn GPS on; does nothing when it is already on.
     */
    public static void promptEnableGps(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked. Network location being on does not count.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Returns at once. Whether the user turns GPS on is not reported back.
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
