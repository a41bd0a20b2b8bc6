/*
 * Tells the Moxy library which presenter fields AddFeedbackActivity has. getPresenterFields
 * returns one field entry for addFeedbackPresenter, followed by the entries from BaseActivity's
 * binder, and each entry creates a new AddFeedbackPresenter and writes it into the activity.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AddFeedbackPresenter;

public class AddFeedbackActivity$$PresentersBinder extends PresenterBinder<AddFeedbackActivity> {

    @Override
    public List<PresenterField<? super AddFeedbackActivity>> getPresenterFields() {
        List<PresenterField<? super AddFeedbackActivity>> presenters = new ArrayList<>(1);

        presenters.add(new AddFeedbackPresenterBinder());


        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.

        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    /**
     * Field entry registered under the name addFeedbackPresenter. The library calls
     * providePresenter to obtain an instance and bind to assign it into the activity's
     * package-visible field.
     */
    public class AddFeedbackPresenterBinder extends PresenterField<AddFeedbackActivity> {

        public AddFeedbackPresenterBinder() {
            super("addFeedbackPresenter", null, AddFeedbackPresenter.class);
        }

        @Override
        public void bind(AddFeedbackActivity target, MvpPresenter presenter) {
            target.addFeedbackPresenter = (AddFeedbackPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddFeedbackActivity target) {
            return new AddFeedbackPresenter();
        }
    }
}
