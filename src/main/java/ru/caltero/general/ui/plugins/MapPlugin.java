/*
 * Hosts a map fragment and gets the user's location once, passing map clicks and the first
 * location fix to a listener. Two asynchronous sources meet here: onStart asks the map fragment
 * for its map and connects a new location client, and whichever of onMapReady or onConnected runs
 * second calls enableMyLocation. Camera and marker changes made before the map exists are held and
 * then applied in onMapReady. The currentLocationReceived flag is saved with the instance state,
 * so a recreated screen does not request another fix.
 */
package ru.caltero.general.ui.plugins;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ru.caltero.general.ui.plugins.base.SimplePlugin;

public class MapPlugin extends SimplePlugin implements
        OnMapReadyCallback,
        LocationListener,
        GoogleApiClient.ConnectionCallbacks
{
	public interface Listener {
        void onMapClick(LatLng position);
		void onCurrentLocationReceived(LatLng position);
	}

	private static final String KEY_CURRENT_LOCATION_RECEIVED = "MapPlugin.KEY_CURRENT_LOCATION_RECEIVED";
	/**
	 * This request code lets onRequestPermissionsResult tell its own permission request apart from
	 * others, which it passes to the base class.
	 */
	private static final int PERMISSION_REQUEST_CODE_ENABLE_MY_LOCATION = 1;

    private Activity activity;
	private int mapFragmentId;
	private Listener listener;
	private GoogleMap googleMap;
	private GoogleApiClient googleApiClient;

    private boolean animateCamera;
    private CameraUpdate pendingCameraUpdate;
    private LatLng pendingMarkerPosition;
    private Marker marker;
	/**
	 * True once a location fix has arrived; while it is true, enableMyLocation turns on the
	 * my-location layer but requests no updates.
	 */
	private boolean currentLocationReceived;

	public MapPlugin(Activity activity, @IdRes int mapFragmentId, Listener listener) {
        this.activity = activity;
		this.mapFragmentId = mapFragmentId;
		this.listener = listener;
	}

	public void setCameraPosition(LatLng position, float zoom, boolean animate) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, zoom);
        if(googleMap != null) {
            if(animate) {
        	    googleMap.animateCamera(cameraUpdate);
            } else {
                googleMap.moveCamera(cameraUpdate);
            }
		} else {
            // Without a map, the update waits for onMapReady; calling this again before then
            // replaces both the update and its animate flag.
            pendingCameraUpdate = cameraUpdate;
            animateCamera = animate;
		}
	}

	public void setMarkerPosition(LatLng position) {
		if(googleMap != null) {
			// The marker is created on first use and moved afterwards, so this method never puts
			// more than one marker on the map.
			if(marker == null) {
				marker = googleMap.addMarker(new MarkerOptions().position(position));
			} else {
				marker.setPosition(position);
			}
		} else {
		    pendingMarkerPosition = position;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each start builds and connects a fresh client, which onStop disconnects.
		initGoogleMap();
		initGoogleApiClient();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Updates are removed only if connected, because removeLocationUpdates is called with this
		// client. A client still connecting is disconnected too.
		if(googleApiClient.isConnected()) {
			LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
		}
		googleApiClient.disconnect();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(KEY_CURRENT_LOCATION_RECEIVED, currentLocationReceived);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		currentLocationReceived = savedInstanceState.getBoolean(KEY_CURRENT_LOCATION_RECEIVED);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE_ENABLE_MY_LOCATION) {
            // Either precise or approximate location is enough, matching the check in
            // enableMyLocation.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // googleMap is already set here, because enableMyLocation, the only place that
                // requests permission, runs only after the map is ready.
                enableMyLocation();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
        googleMap.setOnMapClickListener(latLng -> listener.onMapClick(latLng));

        if(pendingCameraUpdate != null) {
            if(animateCamera) {
                googleMap.animateCamera(pendingCameraUpdate);
            } else {
                googleMap.moveCamera(pendingCameraUpdate);
            }
            pendingCameraUpdate = null;
        }

        if(pendingMarkerPosition != null) {
            // This goes through setMarkerPosition now that googleMap is set, so the marker is
            // created rather than held again.
            setMarkerPosition(pendingMarkerPosition);
            pendingMarkerPosition = null;
        }

		// If the client connected before the map arrived, onConnected skipped enableMyLocation, so
		// it runs here instead.
		if(googleApiClient.isConnected()) {
			enableMyLocation();
		}
	}

	@Override
	public void onConnected(@Nullable Bundle connectionHint) {
		// If the map is not ready yet, onMapReady calls enableMyLocation once it is.
		if(googleMap != null) {
			enableMyLocation();
		}
	}

	@Override
	public void onConnectionSuspended(int i) {
	}

	@Override
	public void onLocationChanged(Location location) {
		currentLocationReceived = true;
		listener.onCurrentLocationReceived(new LatLng(location.getLatitude(), location.getLongitude()));
		// Updates stop after the first fix, so the listener gets one current location per request.
		LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
	}

	private void initGoogleMap() {
		// The fragment is looked up in the activity's framework fragment manager and cast to
		// MapFragment; getMapAsync calls onMapReady later.
		MapFragment mapFragment = (MapFragment) activity.getFragmentManager().findFragmentById(mapFragmentId);
		mapFragment.getMapAsync(this);
	}

	private void initGoogleApiClient() {
		googleApiClient = new GoogleApiClient.Builder(activity)
				.addConnectionCallbacks(this)
				.addApi(LocationServices.API)
				.build();
		googleApiClient.connect();
	}

	private void enableMyLocation() {
		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Both permissions are requested together, and the result comes back in
            // onRequestPermissionsResult under this request code.
            ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
					PERMISSION_REQUEST_CODE_ENABLE_MY_LOCATION);
		} else {
			// At least one location permission is granted on this branch, which
			// setMyLocationEnabled requires.
			googleMap.setMyLocationEnabled(true);
			if(!currentLocationReceived) {
				LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, createLocationRequest(), this);
			}
		}
	}

	private LocationRequest createLocationRequest() {
		LocationRequest locationRequest = new LocationRequest();
		// Intervals are in milliseconds, so 10 asks for fixes almost continuously at high
		// accuracy. The request is short-lived, because onLocationChanged removes it after the
		// first fix.
		locationRequest.setInterval(10);
		locationRequest.setFastestInterval(10);
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		return locationRequest;
	}
}
