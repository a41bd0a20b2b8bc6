/*
 * Describes BaseActivity's two presenter fields to Moxy. Each inner PresenterField names its field
 * tag and presenter class, builds a new presenter with no arguments, and writes the instance back
 * into the activity. The AddNewCardActivity and AddressFieldActivity binders append this list
 * after their own fields, so those screens get these two presenters as well.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.ActivityStatePresenter;
import ru.caltero.general.presentation.presenter.OfflinePresenter;

public class BaseActivity$$PresentersBinder extends PresenterBinder<BaseActivity> {

    public class ActivityStatePresenterBinder extends PresenterField<BaseActivity> {
        public ActivityStatePresenterBinder() {
            super("activityStatePresenter", null, ActivityStatePresenter.class);
        }

        @Override
        public void bind(BaseActivity target, MvpPresenter presenter) {
            target.activityStatePresenter = (ActivityStatePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseActivity target) {
            // Nothing from the activity is passed in; Moxy calls this only when it has no
            // presenter stored under this tag.
            return new ActivityStatePresenter();
        }
    }

    public class OfflinePresenterBinder extends PresenterField<BaseActivity> {
        public OfflinePresenterBinder() {
            super("offlinePresenter", null, OfflinePresenter.class);
        }

        @Override
        public void bind(BaseActivity target, MvpPresenter presenter) {
            target.offlinePresenter = (OfflinePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseActivity target) {
            return new OfflinePresenter();
        }
    }


    @Override
    public List<PresenterField<? super BaseActivity>> getPresenterFields() {
        // The order of the adds is the order in which Moxy receives the two fields.
        List<PresenterField<? super BaseActivity>> presenters = new ArrayList<>(2);
                presenters.add(new ActivityStatePresenterBinder());
                presenters.add(new OfflinePresenterBinder());
        return presenters;
    }
}
