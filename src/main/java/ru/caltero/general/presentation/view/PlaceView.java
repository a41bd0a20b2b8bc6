/*
 * Declares the calls for a screen that shows a map camera, a marker and an address, toggles a done
 * button, reports errors and closes with a Place. Its annotations set how each call is kept for
 * views that attach later.
 */
package ru.caltero.general.presentation.view;

import com.google.android.gms.maps.model.LatLng;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Place;

/**
 * Methods without their own annotation use add-to-end-single, which keeps the latest call of each
 * kind for replay.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface PlaceView extends MvpView {

    /**
     * Overrides the type-level default so that camera moves run once and are not replayed after a
     * view re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setCameraPosition(LatLng latLng, float zoom, boolean animate);

    void setMarkerPosition(LatLng latLng);

    void setAddress(String address);

    void showDoneButton();

    void hideDoneButton();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(Throwable error);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void closeWithResult(Place place);
}
