/*
 * Connects PushSettingsItemFragment to Moxy through a single presenter field. Unlike a binder that
 * builds the presenter itself, providePresenter here hands creation back to the fragment. That
 * lets the presenter receive the client type taken from the fragment's arguments. bind then stores
 * the instance Moxy supplies into pushSettingsItemPresenter.
 */
package ru.caltero.general.ui.fragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.PushSettingsItemPresenter;

public class PushSettingsItemFragment$$PresentersBinder extends PresenterBinder<PushSettingsItemFragment> {
    @Override
    public List<PresenterField<? super PushSettingsItemFragment>> getPresenterFields() {
        // Capacity one, for the single presenter field.
        List<PresenterField<? super PushSettingsItemFragment>> fields = new ArrayList<>(1);
        fields.add(new PushSettingsItemPresenterBinder());
        return fields;
    }

    /**
     * <p>Bind presenter {@link PushSettingsItemFragment#pushSettingsItemPresenter} to
     * {@link PushSettingsItemFragment}</p>
     */
    public class PushSettingsItemPresenterBinder extends PresenterField<PushSettingsItemFragment> {
        public PushSettingsItemPresenterBinder() {
            super(
                    "pushSettingsItemPresenter",
                    null,
                    PushSettingsItemPresenter.class
            );
        }

        @Override
        public void bind(PushSettingsItemFragment target, MvpPresenter presenter) {
            // The cast holds for the instance returned by providePresenter below.
            target.pushSettingsItemPresenter = (PushSettingsItemPresenter) presenter;
        }

        @Override
        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull PushSettingsItemFragment delegated) {
            // The fragment method runs Dart injection on its arguments before building the
            // presenter. The fragment therefore needs arguments carrying the client type, as
            // createInstance sets them.
            return delegated.providePushSettingsItemPresenter();
        }
    }
}
