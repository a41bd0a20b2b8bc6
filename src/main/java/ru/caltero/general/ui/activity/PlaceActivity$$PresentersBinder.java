/*
 * Registers PlaceActivity's single presenter field with Moxy, followed by BaseActivity's fields.
 * Creation is handed to the activity's providePresenter, so the presenter is built with the place
 * from the launch intent.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.PlacePresenter;

public class PlaceActivity$$PresentersBinder extends PresenterBinder<PlaceActivity> {

    @Override
    public List<PresenterField<? super PlaceActivity>> getPresenterFields() {
        // Sized for one entry; addAll below grows the list as needed.
        List<PresenterField<? super PlaceActivity>> presenters = new ArrayList<>(1);

        presenters.add(new PlacePresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class PlacePresenterBinder extends PresenterField<PlaceActivity> {
        public PlacePresenterBinder() {
            super("placePresenter", null, PlacePresenter.class);
        }

        @Override
        public void bind(PlaceActivity target, MvpPresenter presenter) {
            target.placePresenter = (PlacePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PlaceActivity delegate) {
            // Called on the activity instance Moxy passes in, and reads that activity's launch
            // intent.
            return delegate.providePresenter();
        }
    }

}
