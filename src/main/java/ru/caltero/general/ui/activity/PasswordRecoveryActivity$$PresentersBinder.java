/*
 * Describes PasswordRecoveryActivity's presenter fields for Moxy: getPresenterFields returns the
 * binder for mPasswordRecoveryPresenter followed by BaseActivity's fields. Each binder creates its
 * presenter and assigns the presenter it is given back into the activity field.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.PasswordRecoveryPresenter;

public class PasswordRecoveryActivity$$PresentersBinder extends PresenterBinder<PasswordRecoveryActivity> {
    @Override
    public List<PresenterField<? super PasswordRecoveryActivity>> getPresenterFields() {
        List<PresenterField<? super PasswordRecoveryActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MPasswordRecoveryPresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class MPasswordRecoveryPresenterBinder extends PresenterField<PasswordRecoveryActivity> {

        public MPasswordRecoveryPresenterBinder() {
            // Registered under the field name as tag, with PasswordRecoveryPresenter as the
            // presenter class.
            super("mPasswordRecoveryPresenter", null, PasswordRecoveryPresenter.class);
        }

        @Override
        public void bind(PasswordRecoveryActivity target, MvpPresenter presenter) {
            // The cast requires that the presenter handed in is a PasswordRecoveryPresenter.
            target.mPasswordRecoveryPresenter = (PasswordRecoveryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PasswordRecoveryActivity target) {
            // The presenter is built with no input from the activity, so the site code reaches it
            // later through the activity's onSiteSelected calls.
            return new PasswordRecoveryPresenter();
        }
    }
}
