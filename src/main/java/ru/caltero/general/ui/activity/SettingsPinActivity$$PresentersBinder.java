/*
 * Tells the presenter library which presenter fields SettingsPinActivity has and how to fill them.
 * getPresenterFields returns one entry for the settingsPinPresenter field, followed by the entries
 * from BaseActivity's binder. Each SettingsPinPresenterBinder builds a new SettingsPinPresenter on
 * request and writes the supplied presenter into the activity field.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.SettingsPinPresenter;

public class SettingsPinActivity$$PresentersBinder extends PresenterBinder<SettingsPinActivity> {

    public class SettingsPinPresenterBinder extends PresenterField<SettingsPinActivity> {
        public SettingsPinPresenterBinder() {
            super(
                "settingsPinPresenter",
                null,
                SettingsPinPresenter.class
            );
        }

        @Override
        public void bind(SettingsPinActivity target, MvpPresenter presenter) {
            // The cast assumes the presenter handed in is the one providePresenter made; any other
            // type throws ClassCastException here.
            target.settingsPinPresenter = (SettingsPinPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsPinActivity target) {
            return new SettingsPinPresenter();
        }
    }

    @Override
    public List<PresenterField<? super SettingsPinActivity>> getPresenterFields() {
        // The capacity of 1 is only an initial size; the list grows when the base entries are
        // appended below.
        List<PresenterField<? super SettingsPinActivity>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new SettingsPinPresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        presenterFields.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenterFields;
    }

}
