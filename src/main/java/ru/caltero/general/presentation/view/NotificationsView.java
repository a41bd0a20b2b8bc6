/*
 * Declares the calls a notifications screen accepts: loading and pagination start and end signals,
 * replacing or appending notification lists, the empty-state flag, and error display.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;

import ru.caltero.general.presentation.model.data.Notification;

public interface NotificationsView extends MvpView {
  void startLoadingData();

  void finishLoadingData();

  void startPagination();

  void endPagination();

  void setData(final List<Notification> data);

  void addData(final List<Notification> data);

  void toggleEmptyView(final boolean hasData);

  void showError(Throwable error);
}
