/*
 * Tells the Moxy presenter machinery which presenter fields UserInfoSectionFragment has, how to
 * create each presenter and how to store it back into the fragment. getPresenterFields returns one
 * PresenterField per injected field. For each field, providePresenter builds a new presenter
 * instance, and bind casts the presenter it is handed and assigns it to the matching fragment
 * field.
 */
package ru.caltero.general.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.LogoutPresenter;
import ru.caltero.general.presentation.presenter.ProfilePresenter;

public class UserInfoSectionFragment$$PresentersBinder extends PresenterBinder<UserInfoSectionFragment> {

    @Override
    public List<PresenterField<? super UserInfoSectionFragment>> getPresenterFields() {
        // The capacity of 2 matches the two binders added below, one for each @InjectPresenter
        // field in the fragment.
        List<PresenterField<? super UserInfoSectionFragment>> list = new ArrayList<>(2);

        list.add(new UserInfoSectionFragment$$PresentersBinder.MProfilePresenterBinder());
        list.add(new UserInfoSectionFragment$$PresentersBinder.LogoutPresenterBinder());

        return list;
    }


    public class MProfilePresenterBinder extends PresenterField<UserInfoSectionFragment> {

        public MProfilePresenterBinder() {
            // The field name and presenter class passed here tie this binder to mProfilePresenter;
            // bind below relies on that when it casts to ProfilePresenter.
            super("mProfilePresenter", null, ProfilePresenter.class);
        }

        @Override
        public void bind(UserInfoSectionFragment target, MvpPresenter presenter) {
            target.mProfilePresenter = (ProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UserInfoSectionFragment target) {
            return new ProfilePresenter();
        }
    }


    public class LogoutPresenterBinder extends PresenterField<UserInfoSectionFragment> {

        public LogoutPresenterBinder() {
            // The same pattern as above, tied to the logoutPresenter field and LogoutPresenter.
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        @Override
        public void bind(UserInfoSectionFragment target, MvpPresenter presenter) {
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UserInfoSectionFragment target) {
            return new LogoutPresenter();
        }
    }

}
