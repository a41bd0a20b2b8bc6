package ru.caltero.general.ui.plugins;

import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.ui.plugins.base.GenericPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;

/**
 * Reports the screen to the analytics trackers each time it comes to the foreground.
 */
public class AnalyticsPlugin extends GenericPlugin<AnalyticScreen> {

    public AnalyticsPlugin(AnalyticScreen delegate) {
        super(delegate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name is asked for on every resume, so a screen may report a name that depends on
        // its presenter's state.
        AnalyticHelper.trackScreen(getDelegate().getScreenName());
    }
}
