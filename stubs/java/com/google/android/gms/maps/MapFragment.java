// Stand-in for Google Maps (com.google.android.gms.maps), because its map renderer can't run on a JVM
// (the served play-services-maps never delivers a GoogleMap without Google Play services). Only the
// members the app calls: a plain view that reports the position tapped, as the map does.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A blank map view. A tap is reported as the position under the finger; a click without a touch
 * (performClick) reports the position at the view's centre.
 */
public class MapFragment extends Fragment {

    private final GoogleMap mMap = new GoogleMap();
    private float mTouchX = -1;
    private float mTouchY = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mTouchX = event.getX();
                mTouchY = event.getY();
                v.performClick();
            }
            return true;
        });
        view.setOnClickListener(v -> {
            float x = mTouchX < 0 ? v.getWidth() / 2f : mTouchX;
            float y = mTouchY < 0 ? v.getHeight() / 2f : mTouchY;
            mTouchX = mTouchY = -1;
            mMap.click(x - v.getWidth() / 2f, y - v.getHeight() / 2f, v.getResources().getDisplayMetrics().density);
        });
        return view;
    }

    /**
     * The map is handed over on the main thread after this call returns, as the real one is.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(mMap));
    }
}
