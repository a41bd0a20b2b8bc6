// Stand-in for Google Maps (com.google.android.gms.maps), because its map renderer can't run on a JVM
// (the served play-services-maps never delivers a GoogleMap without Google Play services). Only the
// members the app calls: a plain view that reports the position tapped, as the map does.
package com.google.android.gms.maps.model;

/**
 * A point in degrees. Like the real class, latitude is clamped to [-90, 90] and longitude wrapped
 * to [-180, 180).
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90d, Math.min(90d, latitude));
        this.longitude = -180d <= longitude && longitude < 180d
                ? longitude : ((longitude - 180d) % 360d + 360d) % 360d - 180d;
    }
}
