/*
 * Describes AddressFieldActivity's presenter field to Moxy. Unlike a binder that builds the
 * presenter directly, this one asks the activity's provideAddressFieldPresenter for it, so the
 * presenter gets the address and field type from the intent. getPresenterFields lists this field
 * first and then BaseActivity's two fields.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AddressFieldPresenter;

public class AddressFieldActivity$$PresentersBinder extends PresenterBinder<AddressFieldActivity> {

    public class MAddressFieldPresenterBinder extends PresenterField<AddressFieldActivity> {
        public MAddressFieldPresenterBinder() {
            super("mAddressFieldPresenter", null, AddressFieldPresenter.class);
        }

        @Override
        public void bind(AddressFieldActivity target, MvpPresenter presenter) {
            target.mAddressFieldPresenter = (AddressFieldPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddressFieldActivity target) {
            // Delegates to the @ProvidePresenter method, which injects the extras before building
            // the presenter; Moxy calls this only when it holds no presenter under the tag.
            return target.provideAddressFieldPresenter();
        }
    }


    @Override
    public List<PresenterField<? super AddressFieldActivity>> getPresenterFields() {
        List<PresenterField<? super AddressFieldActivity>> presenters = new ArrayList<>(1);
                presenters.add(new MAddressFieldPresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }
}
