/*
 * Tells Moxy how to fill the view's single presenter field. The list holds one field binder, which
 * gets a presenter from the view's provide method and casts and assigns it to
 * mBasketConfigurationPresenter.
 */
package ru.caltero.general.ui.view;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.BasketConfigurationPresenter;

public class BasketConfigurationDialogView$$PresentersBinder extends PresenterBinder<BasketConfigurationDialogView> {
    @Override
    public List<PresenterField<? super BasketConfigurationDialogView>> getPresenterFields() {
        List<PresenterField<? super BasketConfigurationDialogView>> list = new ArrayList<>(1);
        list.add(new MBasketConfigurationPresenterBinder());
        return list;
    }

    public class MBasketConfigurationPresenterBinder extends PresenterField<BasketConfigurationDialogView> {
        public MBasketConfigurationPresenterBinder() {
            // Identifies the field by its name and presenter class; the middle argument is left
            // null.
            super("mBasketConfigurationPresenter",
                    null,
                    BasketConfigurationPresenter.class);
        }

        @Override
        public void bind(BasketConfigurationDialogView target, MvpPresenter presenter) {
            target.mBasketConfigurationPresenter = (BasketConfigurationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BasketConfigurationDialogView target) {
            // Calls back into the view, so the presenter is built from the basket presenter and
            // items the view holds at that moment.
            return target.provideBasketConfigurationPresenter();
        }
    }

}
