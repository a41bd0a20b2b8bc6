/*
 * Supplies the Moxy view state that keeps ProductsFilterView commands, such as showProducts and
 * closeScreen, for the attached view.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.ProductsFilterView$$State;

/**
 * Supplies a new ProductsFilterView$$State on each call.
 */
public class ProductsFilterPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ProductsFilterView$$State();
  }
}
