/*
 * Supplies Moxy with the two presenters the profile fragment holds, one for the profile and one
 * for logout. getPresenterFields returns one descriptor per presenter. Each descriptor creates its
 * presenter with a plain no-argument constructor instead of calling a factory method on the
 * fragment. Its bind casts the instance Moxy hands back and stores it into the matching fragment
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

public class UserInfoFragment$$PresentersBinder extends PresenterBinder<UserInfoFragment> {

    /**
     * Slot for the logout presenter; bind writes the fragment's logoutPresenter field.
     */
    public class LogoutPresenterBinder extends PresenterField<UserInfoFragment> {
        public LogoutPresenterBinder() {
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        @Override
        public void bind(UserInfoFragment target, MvpPresenter presenter) {
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UserInfoFragment target) {
            // No method on the fragment is involved; a new LogoutPresenter is built directly for
            // each request.
            return new LogoutPresenter();
        }
    }

    /**
     * Slot for the profile presenter, stored into the fragment's mProfilePresenter field.
     */
    public class MProfilePresenterBinder extends PresenterField<UserInfoFragment> {
        public MProfilePresenterBinder() {
            super("mProfilePresenter", null, ProfilePresenter.class);
        }

        @Override
        public void bind(UserInfoFragment target, MvpPresenter presenter) {
            target.mProfilePresenter = (ProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UserInfoFragment target) {
            // Built the same way, with no arguments and no input from the target fragment.
            return new ProfilePresenter();
        }
    }

    @Override
    public List<PresenterField<? super UserInfoFragment>> getPresenterFields() {
        // The profile descriptor is added first and the logout one second; the capacity of 2
        // matches the two fields.
        List<PresenterField<? super UserInfoFragment>> presenters = new ArrayList<>(2);
        presenters.add(new MProfilePresenterBinder());
        presenters.add(new LogoutPresenterBinder());
        return presenters;
    }
}
