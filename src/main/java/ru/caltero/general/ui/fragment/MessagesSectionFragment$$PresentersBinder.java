/*
 * Tells Moxy how to fill the fragment's messageUpdatePresenter field. getPresenterFields hands
 * back one field descriptor; its providePresenter builds a fresh MessageUpdatePresenter when Moxy
 * needs one. Its bind stores the presenter Moxy supplies into the fragment.
 */
package ru.caltero.general.ui.fragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.MessageUpdatePresenter;

public class MessagesSectionFragment$$PresentersBinder extends PresenterBinder<MessagesSectionFragment> {

    public class MessageUpdatePresenterBinder extends PresenterField<MessagesSectionFragment> {
        public MessageUpdatePresenterBinder() {
            // The field name and presenter class identify the field to Moxy; the null argument
            // leaves the tag at Moxy's default.
            super(
                    "messageUpdatePresenter",
                    null,
                    MessageUpdatePresenter.class);
        }

        @Override
        public void bind(@NonNull MessagesSectionFragment target, @NonNull MvpPresenter presenter) {
            // The cast holds because providePresenter is the only source of presenters for this
            // field and it builds only MessageUpdatePresenter.
            target.messageUpdatePresenter = (MessageUpdatePresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull final MessagesSectionFragment target) {
            MessageUpdatePresenter presenter = new MessageUpdatePresenter();
            return presenter;
        }
    }

    @Override
    @NonNull
    public List<PresenterField<? super MessagesSectionFragment>> getPresenterFields() {
        // Capacity one matches the single presenter field this fragment declares.
        List<PresenterField<? super MessagesSectionFragment>> result = new ArrayList<>(1);
        result.add(new MessageUpdatePresenterBinder());
        return result;
    }
}
