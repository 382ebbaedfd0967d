/*
 * Add-or-edit address form with a map for picking the point. When the intent carries an "address"
 * extra, the form enters edit mode: the fields are prefilled, the city spinner is matched once the
 * presenter delivers the city list through showCities, and the map flies to the saved point. The
 * map's camera target, recorded whenever the camera goes idle, supplies the latitude and longitude
 * sent on submit. The fused location provider, reached through a GoogleApiClient, supplies the
 * user's position for centering the map. Submitting validates the two text fields and then calls
 * the presenter's editAddress or addNewAddress, with results coming back through the
 * AddressEditView callbacks.
 */
package co.brivedex.omidcomputer.features.main.address;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.Address;
import co.brivedex.omidcomputer.model.AddressRequest;
import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.utils.MapUtils;
import co.brivedex.omidcomputer.utils.UiUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

import java.util.List;

import org.parceler.Parcels;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class NewAddressActivity extends AppCompatActivity implements OnMapReadyCallback, AddressEditView, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener {
    ImageView toolbar_back;
    TextView toolbar_title;
    NestedScrollView nestedScrollView;
    EditText edtAddress;
    EditText edtPhone;
    RelativeLayout layer_next;
    MapView mMapView;
    AppCompatSpinner spProfileCity;
    /**
     * addressAdd and error_field_required are string resources filled by the generated binding.
     */
    String addressAdd;
    String error_field_required;


    ImageView imgMarker;
    ImageView imgMyLocation;
    /**
     * Filled by showCities; spinner positions index into it, because the spinner adapter is built
     * from items.getResults() too.
     */
    private List<ItemListResponse.Item> cities ;

    /**
     * One-shot flag: while it is true, the next location update animates the camera to that point
     * and clears the flag.
     */
    private boolean shouldCenterOnLocation;
    private LatLng currentLatLng;
    /**
     * True until the first fallback move, so the enable-GPS prompt appears at most once per
     * activity instance.
     */
    private boolean useDefaultLocation = true;
    /**
     * This is the map camera target, updated when the camera goes idle. If it is still null on
     * submit, lat and lng are sent as 0, or as the edited address's own.
     */
    private LatLng centerLatLng;
    private final String logTag = NewAddressActivity.class.getSimpleName();
    private NewAddressActivity activity;
    private GoogleApiClient googleApiClient;
    /**
     * Set in the map-loaded callback; moveToLastLocation leaves the camera alone until then.
     */
    private boolean mapLoaded;
    private GoogleMap googleMap;
    /**
     * City id chosen in the spinner; it stays 0 until the first selection event after the cities
     * arrive.
     */
    private int selectedCityId;
    private AddressEditPresenterContract presenter;
    private ProgressDialog progressDialog;
    private LocationManager locationManager;
    /**
     * Non-null only when an address was passed in the "address" extra, which switches the form to
     * edit mode.
     */
    private Address.Results addressToEdit;

    /**
     * Needs the bound views and activity. The Google API client is built here, so the later
     * connectGoogleApi call in onMapReady finds it set and does nothing.
     */
    private void setupViews() {
        toolbar_title.setText(addressAdd);

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        setupMap();
        connectGoogleApi();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setupListeners() {

        layer_next.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
        imgMarker.setOnClickListener(this);
        imgMyLocation.setOnClickListener(this);
        // Ignores selection events that come before showCities has filled cities; after that, the
        // spinner position picks the city id.
        spProfileCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (cities != null) {

                    selectedCityId = cities.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (cities != null) {

                    selectedCityId = cities.get(0).getId();
                }
            }
        });
    }

    /**
     * Prefills the text fields in edit mode; joining with an empty string turns the stored values
     * into text whatever their type.
     */
    private void populateFields() {
        if (addressToEdit != null) {
            edtAddress.setText("" + addressToEdit.getAddress());
            edtPhone.setText("" + addressToEdit.getContact_number());
        }
    }

    /**
     * Checks the address, then the phone, and stops at the first empty one, so at most one field
     * shows an error at a time; a field that passes has any earlier error cleared.
     */
    private boolean validateFields() {

        String address = edtAddress.getText().toString();
        String phone = edtPhone.getText().toString();

        if (UiUtils.isEmpty(address)) {
            edtAddress.setError(error_field_required);
            return false;
        }
        edtAddress.setError(null);

        if (UiUtils.isEmpty(phone)) {
            edtPhone.setError(error_field_required);
            return false;
        }
        edtPhone.setError(null);
        return true;


    }
    @Override
    public void showError() {
        UiUtils.showSnackbar(activity, mMapView, activity.getResources().getString(R.string.serverErorr), R.color.bg_SnkBar);

    }

    /**
     * Every update refreshes currentLatLng; the camera follows only while shouldCenterOnLocation
     * is set, and clearing it stops later updates from moving the map.
     */
    @Override
    public void onLocationChanged(Location location) {
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        Log.d(logTag, "onLocationChanged: " + currentLatLng);
        if (shouldCenterOnLocation) {
            shouldCenterOnLocation = false;
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15.0f), 2000, null);
        }
    }

    @Override
    public void setPresenter(AddressEditPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCities(ItemListResponse items) {


        // Stored before the adapter is set so the selection listener can map positions to city
        // ids.
        cities =items.getResults() ;

        ArrayAdapter<ItemListResponse.Item> dataAdapter = new ArrayAdapter<ItemListResponse.Item>(activity, R.layout.spinercolor, items.getResults());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProfileCity.setAdapter(dataAdapter);
        // In edit mode the spinner is moved to the entry that matches the saved city label.
        if (addressToEdit != null)
            UiUtils.selectSpinnerItem(spProfileCity, addressToEdit.getCity_label());
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The zoom-in runs before the permission check, so it happens even without location
        // permission. Without fine or coarse permission the method returns here, so no map style,
        // load callback or camera listener is installed and centerLatLng stays null.
        this.googleMap = googleMap;


        this.googleMap.animateCamera(CameraUpdateFactory.zoomIn());

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        connectGoogleApi();
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // setMapStyle returns false when the style JSON cannot be parsed; the map then keeps its
        // default look.
        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
        if (!success) {
            Log.d(logTag, "Style parsing failed.");
        }

        googleMap.setOnMapLoadedCallback(() -> {
            if (this.googleMap != null) {
                Log.d(logTag, "onMapLoaded: ");
                // mapLoaded is set before moveToLastLocation is called, because that method
                // returns early while the flag is false.
                mapLoaded = true;
                moveToLastLocation();


                // A saved latitude of 0 counts as no saved point. Otherwise this animation,
                // started after the one in moveToLastLocation, carries the camera to the edited
                // address at zoom 15 over 2000 ms.
                if (addressToEdit != null && addressToEdit.getLat() != 0)
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(addressToEdit.getLat(), addressToEdit.getLng()), 15f), 2000, null);
            }
        });

        // camera listeners
        if (this.googleMap != null) {

            this.googleMap.setOnCameraMoveStartedListener(reason -> {


            });
            this.googleMap.setOnCameraIdleListener(() -> {
                if (this.googleMap != null) {
                    // Records the camera target, the point at the map's center, each time the user
                    // stops moving the map; this is the point submitted.
                    centerLatLng = new LatLng(this.googleMap.getCameraPosition().target.latitude, this.googleMap.getCameraPosition().target.longitude);
                }
            });
        }


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void showMessage(String message) {
        // Shows the message as a short toast and hides the soft keyboard.
        Toast.makeText(activity, message + "", Toast.LENGTH_SHORT).show();
        UiUtils.hideKeyboard(activity);

    }




    /**
     * Re-reads the camera target only when the idle listener has already recorded one and the map
     * exists; otherwise it changes nothing.
     */
    private void updateCenterLocation() {
        if (centerLatLng != null && googleMap != null)
            centerLatLng = new LatLng(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude);
    }

    /**
     * Moves the camera to the best known position. The last fused location is read first, and
     * nothing moves until the map has loaded. With a known location the camera jumps there at zoom
     * 14 in 1 ms. With no location and GPS off, the first call prompts the user to enable GPS, and
     * every such call falls back to a fixed coordinate at zoom 14. With GPS on and no location,
     * the camera stays where it is.
     */
    private void moveToLastLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

        if (!mapLoaded) return;
        Log.d(logTag, "getLastLocation: " + location);
        if (location != null && googleMap != null) {
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14.0f), 1, null);

        } else {

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (useDefaultLocation) {
                    MapUtils.promptEnableGps(this);
                    useDefaultLocation = false;
                    currentLatLng = new LatLng(36.2873745, 59.6147718);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14.0f), 100, null);
                } else if (location == null) {

                    currentLatLng = new LatLng(36.2873745, 59.6147718);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14.0f), 100, null);
                }
            }
        }
    }


    @Override
    public void onConnected(Bundle bundle) {
        // Only coarse permission is checked here, and updates go to onLocationChanged. The
        // interval is 5 * 1400 = 7000 ms, and updates are accepted as often as every 5000 ms.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationRequest mLocationRequestHighAccuracy = new LocationRequest();

            mLocationRequestHighAccuracy.setInterval(5 * 1400);
            mLocationRequestHighAccuracy.setFastestInterval(5000);
            mLocationRequestHighAccuracy.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequestHighAccuracy);
            LocationSettingsRequest mLocationSettingsRequest = builder.build();

            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, mLocationRequestHighAccuracy, this);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {


    }

    /**
     * Builds and connects the client once; later calls see it non-null and return, so repeated
     * calls never create a second client.
     */
    private synchronized void connectGoogleApi() {
        if (googleApiClient == null) {
            GoogleApiClient.Builder gapi = new GoogleApiClient.Builder(this);
            gapi.addConnectionCallbacks(this);
            gapi.addOnConnectionFailedListener(this);
            gapi.addApi(LocationServices.API);
            googleApiClient = gapi.build();
            googleApiClient.connect();
        }
    }


    /**
     * Runs only while no map is held and MapUtils reports maps as available. MapView needs its
     * lifecycle forwarded, so onCreate and onResume are called on it by hand before the map is
     * requested; the map then arrives in onMapReady.
     */
    private void setupMap() {
        if (googleMap == null && MapUtils.isMapAvailable(activity)) {

            if (mMapView != null) {
                mMapView.onCreate(null);
                mMapView.onResume();
                mMapView.getMapAsync(NewAddressActivity.this);
            }

            // touches on the helper view go to the map; double tap and pinch zoom are handled here
            findViewById(R.id.helperView).setOnTouchListener(new View.OnTouchListener() {
                private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(activity,
                        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                            @Override
                            public boolean onScale(ScaleGestureDetector detector) {
                                scaleFactor = detector.getScaleFactor();
                                return true;
                            }
                        });
                // Latest per-event pinch ratio from the scale detector, read right after the
                // detector handles an event.
                private float scaleFactor = 1.f;
                private final GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        return true;
                    }
                });

                // A double tap zooms in one level, single-finger events are passed to the MapView
                // so panning works, and a two-finger pinch becomes a damped zoom change. For
                // example, at zoom 15 with a scale factor of 1.1 the camera zooms by (16.5 - 15) /
                // 5 = 0.3. Returning true keeps every touch on the helper view.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureDetector.onTouchEvent(event)) {
                        // double tap
                        googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                    } else {
                        if (event.getPointerCount() == 1) {
                            mMapView.dispatchTouchEvent(event);
                        } else if (scaleDetector.onTouchEvent(event)) {
                            googleMap.moveCamera(CameraUpdateFactory.zoomBy(((googleMap.getCameraPosition().zoom * scaleFactor) -
                                    googleMap.getCameraPosition().zoom) / 5));
                        }
                    }
                    return true;
                }
            });
        }
    }


    @Override
    public void onClick(View v) {

        // toolbar_back is bound to R.id.toolbar_menu, so that case handles the back arrow.
        switch (v.getId()) {


            case R.id.layer_next:
                // When the check fails, the field error is already set, and a snackbar repeats the
                // required-field message.
                if (validateFields()) {

                    if (addressToEdit != null) {
                        // Edit and add send the same fields. Only the id passed to editAddress
                        // and the point kept when the map gave none differ.
                        presenter.editAddress(AddressRequest.create(
                                "",
                                edtAddress.getText().toString(),
                                0,
                                selectedCityId,
                                edtPhone.getText().toString(),
                                centerLatLng != null ? centerLatLng.latitude : addressToEdit.getLat(),
                                centerLatLng != null ? centerLatLng.longitude : addressToEdit.getLng()
                        ), addressToEdit.getId());
                    } else {
                        // A new address submitted before any camera-idle event is sent with
                        // latitude and longitude 0.
                        presenter.addNewAddress(AddressRequest.create(
                                "",
                                edtAddress.getText().toString(),
                                0,
                                selectedCityId,
                                edtPhone.getText().toString(),
                                centerLatLng != null ? centerLatLng.latitude : 0,
                                centerLatLng != null ? centerLatLng.longitude : 0
                        ));
                    }
                } else
                    UiUtils.showSnackbar(activity, edtAddress, error_field_required, R.color.bg_SnkBar);

                break;

            case R.id.toolbar_menu:
                onBackPressed();
                break;
            case R.id.img_mylocation:
                moveToLastLocation();
                break;
            case R.id.center_marker:
                // Tapping the center marker refreshes the recorded point from the camera.
                updateCenterLocation();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_new_address);
        // Only the presenter's construction happens this early; its start() call waits until the
        // views exist.
        this.presenter = new AddressEditPresenter(this, this, AddressEditRemoteDataSource.getInstance());

        // Must be read before presenter.start() and populateFields, which both check it to decide
        // on edit mode.
        addressToEdit = Parcels.unwrap(getIntent().getParcelableExtra("address"));

        activity = NewAddressActivity.this;

        ButterKnife.bind(this);
        setupViews();
        setupListeners();

        // Runs after binding so showCities can reach the spinner when the city list arrives.
        presenter.start();

        populateFields();


    }

    @Override
    protected void onPause() {
        // Updates are removed only on a connected client, since they are requested only from
        // onConnected.
        presenter.unsubscribe();
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-subscribes the presenter detached in onPause; location updates are requested in
        // onConnected, not here.
        this.presenter.subscribe();


    }

    @Override
    protected void onDestroy() {
        // The client always exists here, because setupViews builds it during onCreate.
        googleApiClient.disconnect();
        super.onDestroy();
    }
}
