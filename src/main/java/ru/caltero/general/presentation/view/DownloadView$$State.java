/*
 * Queues and forwards the three stages of a file download: start, success and failure. Each
 * override wraps its argument in a command, passes it to beforeApply, returns if no view is
 * attached, calls each view, and then calls afterApply. All three commands use the project's
 * SingleExecuteStrategy, and that strategy alone decides what stays queued and what a reattached
 * view receives.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import ru.caltero.general.presentation.model.data.File;

// Generated code from Moxy. Do not modify!
public class DownloadView$$State extends MvpViewState<ru.caltero.general.presentation.view.DownloadView> implements ru.caltero.general.presentation.view.DownloadView {

    @Override
    public void startLoadingFile(File file) {
        ru.caltero.general.presentation.view.DownloadView$$State.StartLoadingFileCommand startLoadingFileCommand = new ru.caltero.general.presentation.view.DownloadView$$State.StartLoadingFileCommand(file);
        // Called before the view check, so the strategy sees the command even when no view is
        // attached.
        viewCommands.beforeApply(startLoadingFileCommand);

        // Without a view, whether this download start survives until the next attach depends
        // entirely on SingleExecuteStrategy.
        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DownloadView view : views) {
            view.startLoadingFile(file);
        }

        // Lets the strategy act after the views have run, for example to drop a command that has
        // now been delivered.
        viewCommands.afterApply(startLoadingFileCommand);
    }

    @Override
    public void successLoading(File file) {
        ru.caltero.general.presentation.view.DownloadView$$State.SuccessLoadingCommand successLoadingCommand = new ru.caltero.general.presentation.view.DownloadView$$State.SuccessLoadingCommand(file);
        viewCommands.beforeApply(successLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DownloadView view : views) {
            view.successLoading(file);
        }

        viewCommands.afterApply(successLoadingCommand);
    }

    /**
     * Carries the failure as a Throwable, which the queue passes unchanged to errorLoadingFile on
     * replay.
     */
    @Override
    public void errorLoadingFile(Throwable error) {
        ru.caltero.general.presentation.view.DownloadView$$State.ErrorLoadingFileCommand errorLoadingFileCommand = new ru.caltero.general.presentation.view.DownloadView$$State.ErrorLoadingFileCommand(error);
        viewCommands.beforeApply(errorLoadingFileCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DownloadView view : views) {
            view.errorLoadingFile(error);
        }

        viewCommands.afterApply(errorLoadingFileCommand);
    }

    public class ErrorLoadingFileCommand extends ViewCommand<ru.caltero.general.presentation.view.DownloadView> {
        public final Throwable throwable;

        ErrorLoadingFileCommand(Throwable error) {
            super("errorLoadingFile", ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy.class);
            this.throwable = error;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DownloadView view) {
            view.errorLoadingFile(throwable);
        }
    }

    public class SuccessLoadingCommand extends ViewCommand<ru.caltero.general.presentation.view.DownloadView> {
        /**
         * Holds the downloaded File model for replay; the reference is stored as given.
         */
        public final File file;

        SuccessLoadingCommand(File file) {
            super("successLoading", ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy.class);
            this.file = file;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DownloadView view) {
            view.successLoading(file);
        }
    }

    public class StartLoadingFileCommand extends ViewCommand<ru.caltero.general.presentation.view.DownloadView> {
        public final File file;

        StartLoadingFileCommand(File file) {
            // Shares the strategy with the success and error commands, so all three download
            // stages follow one replay rule.
            super("startLoadingFile", ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy.class);
            this.file = file;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DownloadView view) {
            view.startLoadingFile(file);
        }
    }
}
