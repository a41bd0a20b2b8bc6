/*
 * Tells Moxy how to fill AddNewCardActivity's presenter field. The inner PresenterField names the
 * field by tag and class, builds a new AddCardPresenter, and writes the instance into the activity
 * once Moxy has created or restored it. getPresenterFields returns this field followed by
 * BaseActivity's fields, so one list covers both classes.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AddCardPresenter;

public class AddNewCardActivity$$PresentersBinder extends PresenterBinder<AddNewCardActivity> {

    public class AddCardPresenterBinder extends PresenterField<AddNewCardActivity> {
        public AddCardPresenterBinder() {
            // Registers the field under the tag "addCardPresenter" with no custom presenter id;
            // the class argument tells Moxy which presenter type this field holds.
            super("addCardPresenter", null, AddCardPresenter.class);
        }

        @Override
        public void bind(AddNewCardActivity target, MvpPresenter presenter) {
            target.addCardPresenter = (AddCardPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddNewCardActivity target) {
            // Takes nothing from the activity, so the new presenter starts empty; the card
            // parameters reach it later through createNewCard in onCreate.
            return new AddCardPresenter();
        }
    }


    @Override
    public List<PresenterField<? super AddNewCardActivity>> getPresenterFields() {
        // The capacity of 1 only sizes the first array; the list grows when the base fields are
        // appended.
        List<PresenterField<? super AddNewCardActivity>> presenters = new ArrayList<>(1);
                presenters.add(new AddCardPresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }
}
