/*
 * Connects the public control incidents fragment to Moxy. getPresenterFields returns one field
 * descriptor. Its providePresenter builds the presenter, and its bind writes the presenter Moxy
 * hands back into the fragment's publicControlIncidentsPresenter field.
 */
package ru.caltero.general.ui.fragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.PublicControlIncidentsPresenter;

public class PublicControlIncidentsFragment$$PresentersBinder extends PresenterBinder<PublicControlIncidentsFragment> {
    @Override
    public List<PresenterField<? super PublicControlIncidentsFragment>> getPresenterFields() {
        // The capacity of one matches the single presenter field the fragment declares.
        List<PresenterField<? super PublicControlIncidentsFragment>> fields = new ArrayList<>(1);
        fields.add(new PublicControlIncidentsPresenterBinder());
        return fields;
    }

    /**
     * <p>Bind presenter {@link PublicControlIncidentsFragment#publicControlIncidentsPresenter} to
     * {@link PublicControlIncidentsFragment}</p>
     */
    public class PublicControlIncidentsPresenterBinder extends PresenterField<PublicControlIncidentsFragment> {
        public PublicControlIncidentsPresenterBinder() {
            // The first argument names the fragment field and the last gives the presenter class.
            // The null in the middle leaves the tag to Moxy.
            super(
                    "publicControlIncidentsPresenter",
                    null,
                    PublicControlIncidentsPresenter.class
            );
        }

        @Override
        public void bind(PublicControlIncidentsFragment target, MvpPresenter presenter) {
            // The cast holds as long as Moxy passes the instance built by providePresenter, which
            // is always a PublicControlIncidentsPresenter.
            target.publicControlIncidentsPresenter = (PublicControlIncidentsPresenter) presenter;
        }

        @Override
        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull PublicControlIncidentsFragment delegated) {
            // The fragment argument is unused, so the presenter is built without any arguments or
            // fragment state.
            return new PublicControlIncidentsPresenter();
        }
    }
}
