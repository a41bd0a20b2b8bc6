/*
 * Records each PlaceView call as a command in the Moxy view state and forwards it to every
 * attached view, so a view that attaches later can be brought back to the current state. Each
 * interface method builds a command that holds its arguments, passes it to
 * viewCommands.beforeApply, calls the same method on each view in views, and then calls
 * afterApply. The strategy class given to each command decides what stays queued: camera moves,
 * errors and the close result run once, while marker, address and button commands keep only their
 * latest instance.
 */
package ru.caltero.general.presentation.view;

import com.google.android.gms.maps.model.LatLng;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.caltero.general.presentation.model.data.Place;

/**
 * Views are attached and detached through the MvpViewState base class, which fills the views set
 * that every method here loops over.
 */
public class PlaceView$$State extends MvpViewState<PlaceView> implements PlaceView {

    @Override
    public void setCameraPosition(LatLng latLng, float zoom, boolean animate) {
        // The command captures the arguments so that the same call can be replayed later through
        // apply.
        SetCameraPositionCommand setCameraPositionCommand = new SetCameraPositionCommand(latLng, zoom, animate);
        // beforeApply runs before the view check, so the call is queued by its strategy even when
        // no view is attached. For example, a camera move made while detached stays queued and
        // runs when a view attaches.
        viewCommands.beforeApply(setCameraPositionCommand);

        // With no view attached the method stops here and afterApply is skipped, which leaves a
        // one-execution command queued for the next attach.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call directly, in the set's iteration order.
        for (PlaceView view : views) {
            view.setCameraPosition(latLng, zoom, animate);
        }

        // afterApply runs only after all views have handled the call; for the one-execution
        // strategy this is where the command leaves the queue, so it is not replayed on the next
        // attach.
        viewCommands.afterApply(setCameraPositionCommand);
    }

    @Override
    public void setMarkerPosition(LatLng latLng) {
        SetMarkerPositionCommand setMarkerPositionCommand = new SetMarkerPositionCommand(latLng);
        viewCommands.beforeApply(setMarkerPositionCommand);

        if (hasNotView()) {
            return;
        }

        for (PlaceView view : views) {
            view.setMarkerPosition(latLng);
        }

        viewCommands.afterApply(setMarkerPositionCommand);
    }

    @Override
    public void setAddress(String address) {
        SetAddressCommand setAddressCommand = new SetAddressCommand(address);
        viewCommands.beforeApply(setAddressCommand);

        if (hasNotView()) {
            return;
        }

        for (PlaceView view : views) {
            view.setAddress(address);
        }

        viewCommands.afterApply(setAddressCommand);
    }

    @Override
    public void showDoneButton() {
        // Show and hide are separate command classes, and add-to-end-single removes only earlier
        // commands of the same class. Calling show, hide, show leaves hide then show queued, so a
        // re-attached view ends with the button shown.
        ShowDoneButtonCommand showDoneButtonCommand = new ShowDoneButtonCommand();
        viewCommands.beforeApply(showDoneButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PlaceView view : views) {
            view.showDoneButton();
        }

        viewCommands.afterApply(showDoneButtonCommand);
    }

    @Override
    public void hideDoneButton() {
        HideDoneButtonCommand hideDoneButtonCommand = new HideDoneButtonCommand();
        viewCommands.beforeApply(hideDoneButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PlaceView view : views) {
            view.hideDoneButton();
        }

        viewCommands.afterApply(hideDoneButtonCommand);
    }

    @Override
    public void showError(Throwable error) {
        // An error is queued while no view is attached, is shown once on the next attach, and is
        // then dropped.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PlaceView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void closeWithResult(Place place) {
        // The result is delivered once: either to the views attached now or to the first view that
        // attaches later.
        CloseWithResultCommand closeWithResultCommand = new CloseWithResultCommand(place);
        viewCommands.beforeApply(closeWithResultCommand);

        if (hasNotView()) {
            return;
        }

        for (PlaceView view : views) {
            view.closeWithResult(place);
        }

        viewCommands.afterApply(closeWithResultCommand);
    }

    /**
     * The view state replays this through apply when a view attaches; the one-execution strategy
     * keeps it only until it has run once.
     */
    public class SetCameraPositionCommand extends ViewCommand<PlaceView> {
        public final LatLng latLng;
        public final float zoom;
        public final boolean animate;

        SetCameraPositionCommand(LatLng latLng, float zoom, boolean animate) {
            // The strategy class passed here is what the queue actually uses, and it mirrors the
            // annotation on the interface method.
            super("setCameraPosition", OneExecutionStateStrategy.class);
            this.latLng = latLng;
            this.zoom = zoom;
            this.animate = animate;
        }

        @Override
        public void apply(PlaceView view) {
            view.setCameraPosition(latLng, zoom, animate);
        }
    }

    public class SetMarkerPositionCommand extends ViewCommand<PlaceView> {
        public final LatLng latLng;

        SetMarkerPositionCommand(LatLng latLng) {
            // With add-to-end-single, a new marker command removes any earlier marker command, so
            // only the latest position is replayed.
            super("setMarkerPosition", AddToEndSingleStrategy.class);
            this.latLng = latLng;
        }

        @Override
        public void apply(PlaceView view) {
            view.setMarkerPosition(latLng);
        }
    }

    public class SetAddressCommand extends ViewCommand<PlaceView> {
        public final String address;

        SetAddressCommand(String address) {
            // Only the most recent address is kept, so a re-attached view shows the last address
            // set.
            super("setAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(PlaceView view) {
            view.setAddress(address);
        }
    }

    public class ShowDoneButtonCommand extends ViewCommand<PlaceView> {
        ShowDoneButtonCommand() {
            super("showDoneButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlaceView view) {
            view.showDoneButton();
        }
    }

    public class HideDoneButtonCommand extends ViewCommand<PlaceView> {
        HideDoneButtonCommand() {
            super("hideDoneButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlaceView view) {
            view.hideDoneButton();
        }
    }

    public class ShowErrorCommand extends ViewCommand<PlaceView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            // Errors run once rather than being kept for replay, so a re-attached view does not
            // see an old error again.
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(PlaceView view) {
            view.showError(throwable);
        }
    }

    public class CloseWithResultCommand extends ViewCommand<PlaceView> {
        public final Place place;

        CloseWithResultCommand(Place place) {
            // Closing is one-execution, so a view that attaches after the result was delivered is
            // not closed again.
            super("closeWithResult", OneExecutionStateStrategy.class);
            this.place = place;
        }

        @Override
        public void apply(PlaceView view) {
            view.closeWithResult(place);
        }
    }
}
