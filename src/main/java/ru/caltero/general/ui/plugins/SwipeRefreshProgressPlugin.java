/*
 * Shows progress through the refreshing spinner of a SwipeRefreshLayout found by id in
 * onViewCreated. showProgress and hideProgress only toggle that state and need onViewCreated to
 * have run first.
 */
package ru.caltero.general.ui.plugins;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.caltero.general.ui.plugins.base.SimplePlugin;

public class SwipeRefreshProgressPlugin extends SimplePlugin implements ProgressPlugin {

    private SwipeRefreshLayout progress;
    private int swipeRefreshId;

    public SwipeRefreshProgressPlugin(int swipeRefreshId) {
        this.swipeRefreshId = swipeRefreshId;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        progress = (SwipeRefreshLayout) view.findViewById(swipeRefreshId);
    }

    @Override
    public void showProgress() {
        progress.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        progress.setRefreshing(false);
    }
}
