// Stand-in for Google Maps (com.google.android.gms.maps), because its map renderer can't run on a JVM
// (the served play-services-maps never delivers a GoogleMap without Google Play services). Only the
// members the app calls: a plain view that reports the position tapped, as the map does.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng mPosition;

    public Marker(LatLng position) {
        mPosition = position;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
