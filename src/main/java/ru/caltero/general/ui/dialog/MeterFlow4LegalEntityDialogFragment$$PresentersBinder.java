/*
 * Tells Moxy that the fragment has exactly one presenter field. The nested binder names the target
 * field "mMeterFlowPresenter" and the MeterFlow4LegalEntityPresenter type. It creates instances
 * through the fragment's provideMeterFlowPresenter and writes the presenter Moxy delivers back
 * into that field.
 */
package ru.caltero.general.ui.dialog;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.MeterFlow4LegalEntityPresenter;

public class MeterFlow4LegalEntityDialogFragment$$PresentersBinder extends PresenterBinder<MeterFlow4LegalEntityDialogFragment> {
    @Override
    public List<PresenterField<? super MeterFlow4LegalEntityDialogFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super MeterFlow4LegalEntityDialogFragment>> presenters = new ArrayList<>(1);
        presenters.add(new MeterFlow4LegalEntityDialogFragment$$PresentersBinder.MMeterFlowPresenterBinder());
        return presenters;
    }

    public class MMeterFlowPresenterBinder extends PresenterField<MeterFlow4LegalEntityDialogFragment> {

        public MMeterFlowPresenterBinder() {
            super("mMeterFlowPresenter", null, MeterFlow4LegalEntityPresenter.class);
        }

        @Override
        public void bind(MeterFlow4LegalEntityDialogFragment target, MvpPresenter presenter) {
            // The field must stay package-visible, because this binder assigns it directly.
            target.mMeterFlowPresenter = (MeterFlow4LegalEntityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MeterFlow4LegalEntityDialogFragment target) {
            // The provider runs Dart.inject first, so the meter and account ids exist before the
            // presenter is constructed.
            return target.provideMeterFlowPresenter();
        }

    }

}
