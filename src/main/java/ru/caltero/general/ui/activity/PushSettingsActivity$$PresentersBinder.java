/*
 * Tells the Moxy presenter machinery which presenters PushSettingsActivity holds.
 * getPresenterFields returns one field descriptor for pushSettingsPresenter, followed by every
 * descriptor BaseActivity's binder returns. Each descriptor can create its presenter and assign it
 * into the activity's package-private field.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.PushSettingsPresenter;

public class PushSettingsActivity$$PresentersBinder extends PresenterBinder<PushSettingsActivity> {
    @Override
    public List<PresenterField<? super PushSettingsActivity>> getPresenterFields() {

        // Capacity 1 is only an initial size; the list grows when BaseActivity's fields are
        // appended below.
        List<PresenterField<? super PushSettingsActivity>> list = new ArrayList<>(1);

        list.add(new PushSettingsPresenterBinder());


        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.

        list.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return list;
    }

    public class PushSettingsPresenterBinder extends PresenterField<PushSettingsActivity> {
        public PushSettingsPresenterBinder() {
            super("pushSettingsPresenter", null, PushSettingsPresenter.class);
        }

        @Override
        public void bind(PushSettingsActivity target, MvpPresenter presenter) {
            // The cast relies on Moxy passing back the presenter that this field's
            // providePresenter created.
            target.pushSettingsPresenter = (PushSettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PushSettingsActivity delegateTarget) {
            // Each call builds a new presenter with no arguments.
            return new PushSettingsPresenter();
        }
    }
}
