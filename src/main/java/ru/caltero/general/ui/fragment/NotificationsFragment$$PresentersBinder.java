/*
 * Registers NotificationsFragment's single presenter field with Moxy. Moxy gets the descriptor
 * from getPresenterFields, creates a fresh NotificationsPresenter through providePresenter, and
 * hands it to bind, which writes it into the fragment's notificationsPresenter field.
 */
package ru.caltero.general.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.NotificationsPresenter;

public class NotificationsFragment$$PresentersBinder extends PresenterBinder<NotificationsFragment> {

    public class NotificationsPresenterBinder extends PresenterField<NotificationsFragment> {
        public NotificationsPresenterBinder() {
            super("notificationsPresenter", null, NotificationsPresenter.class);
        }

        @Override
        public void bind(NotificationsFragment target, MvpPresenter presenter) {
            // The cast holds because the instance comes from providePresenter of this same
            // descriptor.
            target.notificationsPresenter = ((NotificationsPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(NotificationsFragment target) {
            return new NotificationsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super NotificationsFragment>> getPresenterFields() {
        // The list holds exactly one descriptor because the fragment has a single presenter field.
        List<PresenterField<? super NotificationsFragment>> binders = new ArrayList<>(1);
        binders.add(new NotificationsPresenterBinder());
        return binders;
    }
}
