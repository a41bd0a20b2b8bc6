/*
 * Tells Moxy to put a new LauncherPresenter into LauncherActivity.mLauncherPresenter, then appends
 * BaseActivity's presenter fields so the base class presenters are bound too.
 * MLauncherPresenterBinder names the field, builds the presenter with no arguments and casts it
 * into place in bind.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.LauncherPresenter;

// Generated code from Moxy Presenter Processor. Do not modify!
public class LauncherActivity$$PresentersBinder extends PresenterBinder<LauncherActivity> {
  @Override
  public List<PresenterField<? super LauncherActivity>> getPresenterFields() {
    List<PresenterField<? super LauncherActivity>> presenters = new ArrayList<>(1);
    presenters.add(new MLauncherPresenterBinder());
    // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
    presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

    return presenters;
  }

  public class MLauncherPresenterBinder extends PresenterField<LauncherActivity> {
    public MLauncherPresenterBinder() {
      super("mLauncherPresenter", null, LauncherPresenter.class);
    }

    @Override
    public void bind(LauncherActivity target, MvpPresenter presenter) {
      // The cast relies on Moxy handing back the presenter that providePresenter created for this
      // field.
      target.mLauncherPresenter = (LauncherPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(LauncherActivity delegateView) {
      return new LauncherPresenter();
    }
  }
}
