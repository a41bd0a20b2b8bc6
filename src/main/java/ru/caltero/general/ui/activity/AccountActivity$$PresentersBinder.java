package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AccountPresenter;
import ru.caltero.general.presentation.presenter.BasketPresenter;
import ru.caltero.general.presentation.presenter.ChooseCardPresenter;

public class AccountActivity$$PresentersBinder extends PresenterBinder<AccountActivity> {
  @Override
  public List<PresenterField<? super AccountActivity>> getPresenterFields() {
    List<PresenterField<? super AccountActivity>> presenters = new ArrayList<>(5);
    presenters.add(new MAccountPresenterBinder());
    presenters.add(new MBasketPresenterBinder());
    presenters.add(new MChooseCardPresenterBinder());
    // Moxy 2.2 reads only the nearest binder, so BaseActivity's fields are listed here too.
    presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());
    return presenters;
  }

  public class MAccountPresenterBinder extends PresenterField<AccountActivity> {
    public MAccountPresenterBinder() {
      super("mAccountPresenter", null, AccountPresenter.class);
    }

    @Override
    public void bind(AccountActivity target, MvpPresenter presenter) {
      target.mAccountPresenter = (AccountPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AccountActivity delegated) {
      return delegated.provideAccountPresenter();
    }
  }

  public class MBasketPresenterBinder extends PresenterField<AccountActivity> {
    public MBasketPresenterBinder() {
      super("mBasketPresenter", null, BasketPresenter.class);
    }

    @Override
    public void bind(AccountActivity target, MvpPresenter presenter) {
      target.mBasketPresenter = (BasketPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AccountActivity delegated) {
      return delegated.provideBasketPresenter();
    }
  }

  public class MChooseCardPresenterBinder extends PresenterField<AccountActivity> {
    public MChooseCardPresenterBinder() {
      super("mChooseCardPresenter", null, ChooseCardPresenter.class);
    }

    @Override
    public void bind(AccountActivity target, MvpPresenter presenter) {
      target.mChooseCardPresenter = (ChooseCardPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AccountActivity delegated) {
      return new ChooseCardPresenter();
    }
  }
}
