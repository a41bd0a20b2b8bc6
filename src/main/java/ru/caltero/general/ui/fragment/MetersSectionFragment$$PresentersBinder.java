/*
 * Tells Moxy how to fill the fragment's metersSectionPresenter field. getPresenterFields lists one
 * descriptor. Its providePresenter creates a new MetersSectionPresenter, and its bind stores the
 * presenter Moxy supplies into the fragment.
 */
package ru.caltero.general.ui.fragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.MetersSectionPresenter;

public class MetersSectionFragment$$PresentersBinder extends PresenterBinder<MetersSectionFragment> {

    public class MetersSectionPresenterBinder extends PresenterField<MetersSectionFragment> {
        public MetersSectionPresenterBinder() {
            super(
                    "metersSectionPresenter",
                    null,
                    MetersSectionPresenter.class);
        }

        @Override
        public void bind(@NonNull MetersSectionFragment target, @NonNull MvpPresenter presenter) {
            // The cast is sound because this descriptor's providePresenter only ever yields
            // MetersSectionPresenter.
            target.metersSectionPresenter = (MetersSectionPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull final MetersSectionFragment target) {
            MetersSectionPresenter presenter = new MetersSectionPresenter();
            return presenter;
        }
    }

    @Override
    @NonNull
    public List<PresenterField<? super MetersSectionFragment>> getPresenterFields() {
        // Sized for the single presenter field.
        List<PresenterField<? super MetersSectionFragment>> result = new ArrayList<>(1);
        result.add(new MetersSectionPresenterBinder());
        return result;
    }
}
