/*
 * Tells Moxy which presenter fields AddAccountActivity holds. getPresenterFields returns one entry
 * for mAddAccountPresenter, followed by every entry from BaseActivity's binder. Each entry both
 * creates its presenter through providePresenter and stores it into the activity through bind.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AddAccountPresenter;

public class AddAccountActivity$$PresentersBinder extends PresenterBinder<AddAccountActivity> {
    @Override
    public List<PresenterField<? super AddAccountActivity>> getPresenterFields() {
        // The capacity of 1 is only a starting size; addAll below grows the list as needed.
        List<PresenterField<? super AddAccountActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MAddAccountPresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class MAddAccountPresenterBinder extends PresenterField<AddAccountActivity> {
        public MAddAccountPresenterBinder() {
            super("mAddAccountPresenter", null, AddAccountPresenter.class);
        }

        @Override
        public void bind(AddAccountActivity target, MvpPresenter presenter) {
            // The cast expects the presenter handed in to be an AddAccountPresenter, such as the
            // one made by providePresenter below.
            target.mAddAccountPresenter = (AddAccountPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddAccountActivity target) {
            // Builds a new presenter with no arguments; it reaches the activity only through bind
            // above.
            return new AddAccountPresenter();
        }
    }
}
