/*
 * Tells the presenter framework which presenters DetailedAccountActivity holds, how to create each
 * one and which field receives it. getPresenterFields returns one PresenterField for each of this
 * class's two presenters, followed by the fields of BaseActivity's binder. Each field's
 * providePresenter builds a fresh presenter, and bind casts it and stores it in the matching
 * package-private field of the activity.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.DetailedAccountPresenter;
import ru.caltero.general.presentation.presenter.ProductsFilterPresenter;

public class DetailedAccountActivity$$PresentersBinder extends PresenterBinder<DetailedAccountActivity> {
  @Override
  public List<PresenterField<? super DetailedAccountActivity>> getPresenterFields() {
    // The capacity of 2 covers only this class's own binders; the list grows when the base
    // binder's fields are appended.
    List<PresenterField<? super DetailedAccountActivity>> presenters = new ArrayList<>(2);
    presenters.add(new ProductsFilterPresenterBinder());
    presenters.add(new DetailedAccountPresenterBinder());
    // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
    presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

    return presenters;
  }

  public class ProductsFilterPresenterBinder extends PresenterField<DetailedAccountActivity> {
    public ProductsFilterPresenterBinder() {
      super("productsFilterPresenter", null, ProductsFilterPresenter.class);
    }

    @Override
    public void bind(DetailedAccountActivity target, MvpPresenter presenter) {
      target.productsFilterPresenter = (ProductsFilterPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(DetailedAccountActivity target) {
      // The activity argument is not read, so every presenter made here starts from its
      // no-argument constructor state.
      return new ProductsFilterPresenter();
    }
  }

  public class DetailedAccountPresenterBinder extends PresenterField<DetailedAccountActivity> {
    public DetailedAccountPresenterBinder() {
      super("detailedAccountPresenter", null, DetailedAccountPresenter.class);
    }

    @Override
    public void bind(DetailedAccountActivity target, MvpPresenter presenter) {
      target.detailedAccountPresenter = (DetailedAccountPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(DetailedAccountActivity target) {
      return new DetailedAccountPresenter();
    }
  }
}
