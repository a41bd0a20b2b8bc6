/*
 * A new instance on each call keeps recorded chat commands apart between PublicControlPresenter
 * instances.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.ChatView$$State;

/**
 * PublicControlPresenter shares the chat view state type.
 */
public class PublicControlPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ChatView$$State();
  }
}
