// Stand-in for ReactiveLocationProvider (pl.charmas.android:android-reactive-location, RxJava 1 line),
// because that library is not served. Only the members the app calls, over Android's own
// LocationManager and Geocoder.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * Location observables. Like the library's, they do their work on the thread that subscribes.
 */
public class ReactiveLocationProvider {

    private final Context mContext;

    public ReactiveLocationProvider(Context context) {
        mContext = context;
    }

    /**
     * Emits the newest last known location of the enabled providers, or completes empty when there
     * is none or the location permission is missing.
     */
    public Observable<Location> getLastKnownLocation() {
        return Observable.defer(() -> {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            try {
                for (String provider : locationManager.getProviders(true)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                        newest = location;
                    }
                }
            } catch (SecurityException e) {
                return Observable.empty();
            }
            return newest == null ? Observable.<Location>empty() : Observable.just(newest);
        });
    }

    /**
     * Emits the addresses the platform geocoder finds for the point (at most maxResults).
     */
    public Observable<List<Address>> getReverseGeocodeObservable(double latitude, double longitude, int maxResults) {
        return Observable.fromCallable(() ->
                new Geocoder(mContext, Locale.getDefault()).getFromLocation(latitude, longitude, maxResults));
    }
}
