/*
 * Moxy binder that declares which presenter fields AccountMetersActivity owns and how each is
 * created and assigned. getPresenterFields returns the meters presenter field followed by every
 * field from BaseActivity's binder, and each field delegates creation to the activity and writes
 * the instance back into it.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.MetersPresenter;

public class AccountMetersActivity$$PresentersBinder extends PresenterBinder<AccountMetersActivity> {
    @Override
    public List<PresenterField<? super AccountMetersActivity>> getPresenterFields() {
        // Initial capacity 1 only covers the own field; addAll below grows the list for the
        // inherited ones.
        List<PresenterField<? super AccountMetersActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MMetersPresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    /**
     * Presenter binder for {@link ru.caltero.general.ui.activity.AccountMetersActivity#mMetersPresenter}
     */
    public class MMetersPresenterBinder extends PresenterField<AccountMetersActivity> {
        public MMetersPresenterBinder() {
            super("mMetersPresenter", null, MetersPresenter.class);
        }

        @Override
        public void bind(AccountMetersActivity target, MvpPresenter presenter) {
            // Called with the created or retained presenter; the cast holds because the field is
            // declared with MetersPresenter.class.
            target.mMetersPresenter = (MetersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountMetersActivity target) {
            // Creation is delegated to the activity's @ProvidePresenter method, which builds the
            // presenter from the injected extras.
            return target.providePresenter();
        }
    }
}
