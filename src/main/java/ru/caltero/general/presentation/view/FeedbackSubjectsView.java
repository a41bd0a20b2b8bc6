/*
 * Declares the calls a presenter makes to the feedback-subjects screen; each method here has a
 * matching recording command in FeedbackSubjectsView$$State.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;

import ru.caltero.general.presentation.model.data.Feedback;

public interface FeedbackSubjectsView extends MvpView {

    void startLoadingData();

    void finishLoadingData();

    void startPagination();

    void endPagination();

    void setData(List<Feedback> data);

    void addData(List<Feedback> data);

    void showError(Throwable t);

    void toggleEmptyView(boolean hasData);
}
