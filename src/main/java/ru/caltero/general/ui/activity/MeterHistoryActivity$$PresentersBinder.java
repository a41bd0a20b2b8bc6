/*
 * Lists for Moxy the presenter fields of MeterHistoryActivity, with its own history presenter
 * first and then every field that BaseActivity's binder reports, each able to create its presenter
 * and store it in the activity.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.MeterHistoryPresenter;

public class MeterHistoryActivity$$PresentersBinder extends PresenterBinder<MeterHistoryActivity> {
    @Override
    public List<PresenterField<? super MeterHistoryActivity>> getPresenterFields() {
        List<PresenterField<? super MeterHistoryActivity>> presenters = new ArrayList<>(1);

        presenters.add(new MMeterHistoryPresenterBinder());


        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.

        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    /**
     * Ties the mMeterHistoryPresenter field to MeterHistoryPresenter, using the field name as the
     * tag and a null presenter id.
     */
    public class MMeterHistoryPresenterBinder extends PresenterField<MeterHistoryActivity> {
        public MMeterHistoryPresenterBinder() {
            super("mMeterHistoryPresenter", null, MeterHistoryPresenter.class);
        }

        @Override
        public void bind(MeterHistoryActivity target, MvpPresenter presenter) {
            // Writes the field directly, so the field must stay visible to this package and keep
            // this exact name and type.
            target.mMeterHistoryPresenter = (MeterHistoryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MeterHistoryActivity target) {
            return new MeterHistoryPresenter();
        }
    }
}
