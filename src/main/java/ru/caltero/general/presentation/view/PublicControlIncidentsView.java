/*
 * Declares the calls for an incident list screen: loading and pagination indicators, setting or
 * adding incident lists, errors, and an empty-view toggle.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;

import ru.caltero.general.presentation.model.data.Incident;

public interface PublicControlIncidentsView extends MvpView {

    void startLoadingData();

    void finishLoadingData();

    void endPagination();

    void setData(List<Incident> data);

    void startPagination();

    void addData(List<Incident> data);

    void showError(Throwable error);

    void toggleEmptyView(boolean hasData);

}
