/*
 * Declares the callbacks for the start, success and failure of a file download. The class-level
 * SingleExecuteStrategy applies to all three.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.File;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(SingleExecuteStrategy.class)
public interface DownloadView extends MvpView {
    void startLoadingFile(File file);

    void successLoading(File file);

    void errorLoadingFile(Throwable error);
}
