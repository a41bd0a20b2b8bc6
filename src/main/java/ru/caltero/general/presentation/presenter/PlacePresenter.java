/*
 * Lets the user pick a point on a map and returns it as a Place with a reverse-geocoded address.
 * The constructor either restores a passed place or waits for a location fix. onMapClick and
 * onCurrentLocationReceived both lead into choosePoint, which drops the current place and starts a
 * geocode whose result rebuilds mPlace and offers Done again. mPointChosen lets the first explicit
 * choice win over later location updates. Only the newest geocode subscription stays live, so an
 * older result cannot overwrite a newer point.
 */
package ru.caltero.general.presentation.presenter;

import android.location.Address;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Place;
import ru.caltero.general.presentation.view.PlaceView;
import ru.caltero.general.util.Utils;

import rx.Subscription;

/**
 * Picks a place on the map: a tapped point, or the user's position while nothing is picked. The
 * point's address comes from reverse geocoding; Done is offered once a place has its address.
 */
@InjectViewState
public class PlacePresenter extends MvpPresenter<PlaceView> {

    private static final float PLACE_ZOOM = 16f;

    @Inject
    ReactiveLocationProvider locationProvider;

    /**
     * null while no address is resolved for the current point; onDoneClick ignores clicks until it
     * is set.
     */
    private Place mPlace;
    /**
     * Once true, location fixes no longer move the camera or replace the point; nothing here sets
     * it back to false.
     */
    private boolean mPointChosen;
    /**
     * The pending geocode request; it is cancelled before each new one and in onDestroy.
     */
    private Subscription mAddressSubscription;

    public PlacePresenter(Place selectedPlace) {
        SibecoApp.getAppComponent().inject(this);

        if (selectedPlace != null) {
            mPlace = selectedPlace;
            mPointChosen = true;
            LatLng latLng = new LatLng(selectedPlace.getLatitude(), selectedPlace.getLongitude());
            // These calls run before any view is attached; the Moxy view state keeps them and
            // applies them when a view attaches.
            getViewState().setCameraPosition(latLng, PLACE_ZOOM, false);
            getViewState().setMarkerPosition(latLng);
            getViewState().setAddress(selectedPlace.getAddress());
            getViewState().showDoneButton();
        } else {
            getViewState().hideDoneButton();
            // The camera starts at the last known position, unless a point is picked first.
            locationProvider.getLastKnownLocation()
                    .compose(Utils.applySchedulers())
                    .subscribe(location -> {
                        if (!mPointChosen) {
                            getViewState().setCameraPosition(
                                    new LatLng(location.getLatitude(), location.getLongitude()), PLACE_ZOOM, false);
                        }
                    }, Throwable::printStackTrace);
        }
    }

    public void onMapClick(LatLng latLng) {
        choosePoint(latLng);
    }

    public void onCurrentLocationReceived(LatLng latLng) {
        // Only a fix that arrives before any tap picks a point; choosePoint then sets
        // mPointChosen, so later fixes are ignored.
        if (mPointChosen) {
            return;
        }
        getViewState().setCameraPosition(latLng, PLACE_ZOOM, true);
        choosePoint(latLng);
    }

    public void onDoneClick() {
        if (mPlace != null) {
            getViewState().closeWithResult(mPlace);
        }
    }

    private void choosePoint(LatLng latLng) {
        mPointChosen = true;
        // Cleared first, so Done cannot return the previous place while the new address is
        // pending.
        mPlace = null;
        getViewState().hideDoneButton();
        getViewState().setMarkerPosition(latLng);
        getViewState().setAddress("");

        if (mAddressSubscription != null) {
            mAddressSubscription.unsubscribe();
        }
        // One result is requested because formatAddress reads only the first address.
        mAddressSubscription = locationProvider.getReverseGeocodeObservable(latLng.latitude, latLng.longitude, 1)
                .compose(Utils.applySchedulers())
                .subscribe(addresses -> {
                    // The place takes the chosen coordinates, not those of the geocoded address.
                    mPlace = Place.builder()
                            .address(formatAddress(addresses, latLng))
                            .latitude(latLng.latitude)
                            .longitude(latLng.longitude)
                            .build();
                    getViewState().setAddress(mPlace.getAddress());
                    getViewState().showDoneButton();
                }, error -> getViewState().showError(error));
    }

    /**
     * The address lines of the first result joined with commas; the point's coordinates when the
     * geocoder found nothing.
     */
    private static String formatAddress(List<Address> addresses, LatLng latLng) {
        if (addresses == null || addresses.isEmpty()) {
            // For example, latitude 55.0302 and longitude 82.9204 give "55.030200, 82.920400";
            // Locale.US keeps the decimal point whatever the device locale.
            return String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude);
        }
        Address address = addresses.get(0);
        List<String> lines = new ArrayList<>();
        // The max index is inclusive, and it is -1 when the address has no lines, which yields an
        // empty string.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.add(address.getAddressLine(i));
        }
        return TextUtils.join(", ", lines);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending geocode so its callback cannot update the view after the presenter is
        // destroyed.
        if (mAddressSubscription != null) {
            mAddressSubscription.unsubscribe();
        }
    }
}
