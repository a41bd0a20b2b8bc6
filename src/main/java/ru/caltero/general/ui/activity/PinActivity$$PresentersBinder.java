/*
 * Tells Moxy which presenter fields PinActivity has and how to create and assign each one.
 * getPresenterFields returns binders for the PIN and logout presenters, followed by those of
 * BaseActivity. Moxy uses providePresenter to build a presenter when one is needed and bind to
 * write it into the activity's field.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.LogoutPresenter;
import ru.caltero.general.presentation.presenter.PinPresenter;

public class PinActivity$$PresentersBinder extends PresenterBinder<PinActivity> {
    @Override
    public List<PresenterField<? super PinActivity>> getPresenterFields() {
        List<PresenterField<? super PinActivity>> presenters = new ArrayList<>(2);
        presenters.add(new PinPresenterBinder());
        presenters.add(new LogoutPresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class PinPresenterBinder extends PresenterField<PinActivity> {
        public PinPresenterBinder() {
            super("pinPresenter", null, PinPresenter.class);
        }

        @Override
        public void bind(PinActivity target, MvpPresenter presenter) {
            // Assigns straight to the field, so the activity's presenter fields must stay visible
            // to this package and cannot be private.
            target.pinPresenter = (PinPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PinActivity delegate) {
            // Each call creates a new presenter with no arguments, and nothing is read from the
            // activity.
            return new PinPresenter();
        }
    }

    public class LogoutPresenterBinder extends PresenterField<PinActivity> {
        public LogoutPresenterBinder() {
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        @Override
        public void bind(PinActivity target, MvpPresenter presenter) {
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PinActivity delegate) {
            return new LogoutPresenter();
        }
    }
}
