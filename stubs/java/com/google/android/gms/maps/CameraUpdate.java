// Stand-in for Google Maps (com.google.android.gms.maps), because its map renderer can't run on a JVM
// (the served play-services-maps never delivers a GoogleMap without Google Play services). Only the
// members the app calls: a plain view that reports the position tapped, as the map does.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Where the camera should look and how close.
 */
public final class CameraUpdate {
    final LatLng mTarget;
    final float mZoom;

    CameraUpdate(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }
}
