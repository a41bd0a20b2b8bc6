package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.SignInPresenter;

/**
 * Tells Moxy about the single presenter field of SignInActivity.
 */
public class SignInActivity$$PresentersBinder extends PresenterBinder<SignInActivity> {
    @Override
    public List<PresenterField<? super SignInActivity>> getPresenterFields() {
        List<PresenterField<? super SignInActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MSignInPresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class MSignInPresenterBinder extends PresenterField<SignInActivity> {

        public MSignInPresenterBinder() {
            // The tag must match the field name mSignInPresenter.
            super("mSignInPresenter", null, SignInPresenter.class);
        }

        @Override
        public void bind(SignInActivity target, MvpPresenter presenter) {
            target.mSignInPresenter = (SignInPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SignInActivity target) {
            return new SignInPresenter();
        }
    }
}
