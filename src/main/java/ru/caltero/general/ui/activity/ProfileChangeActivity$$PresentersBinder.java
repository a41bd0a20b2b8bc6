/*
 * Tells Moxy which presenter fields ProfileChangeActivity holds and how to fill them.
 * getPresenterFields returns one entry for mSaveUserPresenter followed by every entry from
 * BaseActivity's binder. For each entry, Moxy asks providePresenter for a presenter and hands it
 * to bind, which stores it in the activity field.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.SaveUserPresenter;

public class ProfileChangeActivity$$PresentersBinder
        extends PresenterBinder<ProfileChangeActivity> {

    @Override
    public List<PresenterField<? super ProfileChangeActivity>>
    getPresenterFields() {
        List<PresenterField<? super ProfileChangeActivity>> presenters = new ArrayList<>(1);

        presenters.add(new MSaveUserPresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class MSaveUserPresenterBinder
            extends PresenterField<ProfileChangeActivity> {

        public MSaveUserPresenterBinder() {
            super("mSaveUserPresenter", null, SaveUserPresenter.class);
        }

        @Override
        public void bind(ProfileChangeActivity target,
                        MvpPresenter presenter) {
            target.mSaveUserPresenter = (SaveUserPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileChangeActivity target) {
            // A fresh presenter is built on each call, and the target activity is not consulted.
            return new SaveUserPresenter();
        }
    }

}
