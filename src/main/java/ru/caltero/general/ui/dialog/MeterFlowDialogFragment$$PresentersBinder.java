/*
 * Tells the presenter library how to fill the fragment's mMeterFlowPresenter field. The library
 * gets that field's description from getPresenterFields. It obtains the presenter through the
 * fragment's own provideMeterFlowPresenter factory and then stores it back into the field with
 * bind.
 */
package ru.caltero.general.ui.dialog;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.MeterFlowPresenter;

public class MeterFlowDialogFragment$$PresentersBinder extends PresenterBinder<MeterFlowDialogFragment> {

    @Override public List<PresenterField<? super MeterFlowDialogFragment>> getPresenterFields() {
        // The list is sized for one entry because the fragment declares a single presenter field.
        List<PresenterField<? super MeterFlowDialogFragment>> presenters = new ArrayList<>(1);

        presenters.add(new MMeterFlowPresenterBinder());

        return presenters;
    }

    public class MMeterFlowPresenterBinder extends PresenterField<MeterFlowDialogFragment> {

        public MMeterFlowPresenterBinder() {
            // The description carries the field name, no explicit presenter id, and the presenter
            // class.
            super("mMeterFlowPresenter", null, MeterFlowPresenter.class);
        }

        @Override public void bind(MeterFlowDialogFragment target, MvpPresenter presenter) {
            target.mMeterFlowPresenter = (MeterFlowPresenter) presenter;
        }

        @Override public MvpPresenter<?> providePresenter(MeterFlowDialogFragment target) {
            // The fragment's factory runs its extras injection before it builds the presenter, so
            // the presenter receives the meter and account ids from the arguments.
            return target.provideMeterFlowPresenter();
        }
    }
}
