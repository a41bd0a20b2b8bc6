// Stand-in for Google Maps (com.google.android.gms.maps), because its map renderer can't run on a JVM
// (the served play-services-maps never delivers a GoogleMap without Google Play services). Only the
// members the app calls: a plain view that reports the position tapped, as the map does.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Camera state and the click listener of the map view in MapFragment.
 */
public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private LatLng mTarget = new LatLng(0, 0);
    private float mZoom = 2;
    private OnMapClickListener mOnMapClickListener;

    GoogleMap() {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        mTarget = update.mTarget;
        mZoom = update.mZoom;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options.getPosition());
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * Turns an offset from the view's centre (in pixels) into a position: at zoom z the world is
     * 256 * 2^z dp wide, as on Google's maps (kept linear in latitude here).
     */
    void click(float dxPx, float dyPx, float density) {
        if (mOnMapClickListener == null) {
            return;
        }
        double degreesPerPx = 360d / (256d * Math.pow(2, mZoom) * density);
        mOnMapClickListener.onMapClick(new LatLng(
                mTarget.latitude - dyPx * degreesPerPx,
                mTarget.longitude + dxPx * degreesPerPx));
    }
}
