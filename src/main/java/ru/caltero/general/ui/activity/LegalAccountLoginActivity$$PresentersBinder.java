/*
 * Lists the two presenter fields of LegalAccountLoginActivity for Moxy,
 * AddLegalAccountLoginPresenter under the tag presenter and InfoPresenter under infoPresenter,
 * followed by the fields BaseActivity's binder reports. Each inner binder creates its presenter
 * when Moxy has none stored for that tag, and assigns the instance to the matching activity field.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AddLegalAccountLoginPresenter;
import ru.caltero.general.presentation.presenter.InfoPresenter;

/**
 * The superclass is written fully qualified because the simple name PresenterBinder is taken by
 * the inner field binder declared below.
 */
public class LegalAccountLoginActivity$$PresentersBinder extends moxy.PresenterBinder<LegalAccountLoginActivity> {

    @Override
    public List<PresenterField<? super LegalAccountLoginActivity>> getPresenterFields() {
        // The capacity of 2 covers only this activity's own fields; the list grows when
        // BaseActivity's fields are appended.
        List<PresenterField<? super LegalAccountLoginActivity>> presenters = new ArrayList<PresenterField<? super LegalAccountLoginActivity>>(2);

        // PresenterBinder here is this class's inner PresenterField for the presenter field, not
        // moxy.PresenterBinder.
        presenters.add(new PresenterBinder());
        presenters.add(new InfoPresenterBinder());


        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.

        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    /**
     * Bind presenter AddLegalAccountLoginPresenter to field LegalAccountLoginActivity.presenter
     */
    public class PresenterBinder extends PresenterField<LegalAccountLoginActivity> {

        public PresenterBinder() {
            super("presenter", null, AddLegalAccountLoginPresenter.class);
        }

        @Override
        public void bind(LegalAccountLoginActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter makes only AddLegalAccountLoginPresenter
            // instances for this tag.
            target.presenter = (AddLegalAccountLoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LegalAccountLoginActivity target) {
            return new AddLegalAccountLoginPresenter();
        }
    }


    /**
     * Bind presenter InfoPresenter to field LegalAccountLoginActivity.infoPresenter
     */
    public class InfoPresenterBinder extends PresenterField<LegalAccountLoginActivity> {

        public InfoPresenterBinder() {
            super("infoPresenter", null, InfoPresenter.class);
        }

        @Override
        public void bind(LegalAccountLoginActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter makes only InfoPresenter instances for this
            // tag.
            target.infoPresenter = (InfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LegalAccountLoginActivity target) {
            return new InfoPresenter();
        }
    }
}
