/*
 * Tells the presenter framework which presenters SignUpActivity holds and how to create and assign
 * them. The SignUpPresenter field is described by its own PresenterField, and the list returned to
 * the framework also carries BaseActivity's presenter fields, so presenters from both classes are
 * bound to the same activity.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.SignUpPresenter;

public class SignUpActivity$$PresentersBinder extends PresenterBinder<SignUpActivity> {

    public class MSignUpPresenterBinder extends PresenterField<SignUpActivity> {
        public MSignUpPresenterBinder() {
            // The field name, a null tag and the presenter class identify this presenter to the
            // framework.
            super(
                "mSignUpPresenter",
                            null,
                SignUpPresenter.class
            );
        }

        @Override
        public void bind(SignUpActivity target, MvpPresenter presenter) {
            // The framework hands back a presenter typed as MvpPresenter, so it is cast before
            // being stored in the activity field.
            target.mSignUpPresenter = (SignUpPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SignUpActivity target) {
                        // A new SignUpPresenter is built only when the framework has none stored
                        // for this field.
                        return new SignUpPresenter();
                    }
    }


    @Override
    public List<PresenterField<? super SignUpActivity>> getPresenterFields() {
        List<PresenterField<? super SignUpActivity>> presenters =
                new ArrayList<>(1);
                    // The SignUpPresenter entry is added first; the list grows past its initial
                    // capacity of one when BaseActivity's fields are appended.
                    presenters.add(new MSignUpPresenterBinder());
            // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
            presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

            return presenters;
    }
}
