/*
 * Tells the presenter framework which presenter fields ChatActivity has, how to create each
 * presenter and how to store it back on the activity. getPresenterFields returns one
 * PresenterField per presenter: the chat presenter, the download presenter, then every field
 * reported by BaseActivity's binder, in that order. Each field's providePresenter builds the
 * instance, and bind assigns it to the activity's package-visible field.
 */
package ru.caltero.general.ui.activity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.ChatPresenter;
import ru.caltero.general.presentation.presenter.DownloadPresenter;

public class ChatActivity$$PresentersBinder extends PresenterBinder<ChatActivity> {

    @NonNull
    @Override
    public List<PresenterField<? super ChatActivity>> getPresenterFields() {
        // Capacity 2 covers only this class's own fields; the list grows when the base class's
        // fields are appended.
        List<PresenterField<? super ChatActivity>> presenters = new ArrayList<>(2);

        presenters.add(new FeedbackPresenterBinder());
        presenters.add(new DownloadPresenterBinder());


        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.

        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    /**
     * {@link ChatActivity}
     */
    public class FeedbackPresenterBinder extends PresenterField<ChatActivity> {

        public FeedbackPresenterBinder() {
            super(
                "feedbackPresenter",
                null,
                ChatPresenter.class
            );
        }

        @Override
        public void bind(@NonNull ChatActivity target, @NonNull MvpPresenter presenter) {
            target.feedbackPresenter = (ChatPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ChatActivity target) {
            // Delegates to the activity, which reads the chat id extra from its intent and passes
            // it to the subclass's getChatPresenter.
            return target.provideFeedbackPresenter();
        }
    }

    /**
     * {@link ChatActivity}
     */
    public class DownloadPresenterBinder extends PresenterField<ChatActivity> {

        public DownloadPresenterBinder() {
            super(
                "downloadPresenter",
                null,
                DownloadPresenter.class
            );
        }

        @Override
        public void bind(@NonNull ChatActivity target, @NonNull MvpPresenter presenter) {
            target.downloadPresenter = (DownloadPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ChatActivity target) {
            // Needs nothing from the activity, so a plain new instance is made.
            return new DownloadPresenter();
        }
    }
}
