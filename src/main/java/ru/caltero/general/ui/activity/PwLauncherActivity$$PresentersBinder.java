/*
 * Tells Moxy which presenters PwLauncherActivity holds: a descriptor for deepLinkingPresenter
 * followed by every descriptor BaseActivity's binder returns. The descriptor creates a new
 * DeepLinkingPresenter on request and writes it into the activity's field.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.DeepLinkingPresenter;

public class PwLauncherActivity$$PresentersBinder extends PresenterBinder<PwLauncherActivity> {
    @Override
    public List<PresenterField<? super PwLauncherActivity>> getPresenterFields() {

        List<PresenterField<? super PwLauncherActivity>> list = new ArrayList<>(1);

        list.add(new DeepLinkingPresenterBinder());


        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.

        list.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return list;
    }

    public class DeepLinkingPresenterBinder extends PresenterField<PwLauncherActivity> {
        public DeepLinkingPresenterBinder() {
            super("deepLinkingPresenter", null, DeepLinkingPresenter.class);
        }

        @Override
        public void bind(PwLauncherActivity target, MvpPresenter presenter) {
            // Assigns the field directly, so it must stay non-private and in this package.
            target.deepLinkingPresenter = (DeepLinkingPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PwLauncherActivity delegateTarget) {
            return new DeepLinkingPresenter();
        }
    }
}
