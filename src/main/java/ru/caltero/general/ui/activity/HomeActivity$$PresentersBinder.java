/*
 * Tells Moxy which HomeActivity fields take presenters and how each presenter is built and
 * assigned. getPresenterFields returns the descriptors for HomePresenter and BadgeUpdatePresenter,
 * followed by those of BaseActivity. Each inner binder names its field, creates a fresh presenter
 * in providePresenter and casts it into the field in bind.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.BadgeUpdatePresenter;
import ru.caltero.general.presentation.presenter.HomePresenter;

// Generated code from Moxy Presenter Processor. Do not modify!
public class HomeActivity$$PresentersBinder extends PresenterBinder<HomeActivity> {
  @Override
  public List<PresenterField<? super HomeActivity>> getPresenterFields() {
    // Capacity 2 only sizes the list initially; addAll below grows it for the base presenters.
    List<PresenterField<? super HomeActivity>> presenters = new ArrayList<>(2);
    presenters.add(new MHomePresenterBinder());
    presenters.add(new BadgeUpdatePresenterBinder());
    // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
    presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

    return presenters;
  }

  public class MHomePresenterBinder extends PresenterField<HomeActivity> {
    public MHomePresenterBinder() {
      super("mHomePresenter", null, HomePresenter.class);
    }

    @Override
    public void bind(HomeActivity target, MvpPresenter presenter) {
      // The cast relies on Moxy passing the presenter that providePresenter built, and the field
      // name must match HomeActivity's package-private field.
      target.mHomePresenter = (HomePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(HomeActivity delegateView) {
      return new HomePresenter();
    }
  }

  public class BadgeUpdatePresenterBinder extends PresenterField<HomeActivity> {
    public BadgeUpdatePresenterBinder() {
      super("badgeUpdatePresenter", null, BadgeUpdatePresenter.class);
    }

    @Override
    public void bind(HomeActivity target, MvpPresenter presenter) {
      target.badgeUpdatePresenter = (BadgeUpdatePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(HomeActivity delegateView) {
      return new BadgeUpdatePresenter();
    }
  }
}
