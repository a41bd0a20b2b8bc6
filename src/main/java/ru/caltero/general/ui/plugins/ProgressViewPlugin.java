/*
 * Switches between a progress view and a content view, both found by id in onViewCreated, which
 * must run before showProgress or hideProgress. Whichever view is hidden gets hideVisibility,
 * which is GONE unless setHideVisibility changes it, for example to INVISIBLE so the layout keeps
 * its space.
 */
package ru.caltero.general.ui.plugins;

import android.view.View;

import ru.caltero.general.ui.plugins.base.SimplePlugin;

public class ProgressViewPlugin extends SimplePlugin implements ProgressPlugin {

    private int proressId;
    private int contentId;
    private int hideVisibility = View.GONE;
    private View progress;
    private View content;

    public ProgressViewPlugin(int proressId, int contentId) {
        this.proressId = proressId;
        this.contentId = contentId;
    }

    public void setHideVisibility(int hideVisibility) {
        this.hideVisibility = hideVisibility;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        content = view.findViewById(contentId);
        progress = view.findViewById(proressId);
    }

    @Override
    public void showProgress() {
        content.setVisibility(hideVisibility);
        progress.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideProgress() {
        content.setVisibility(View.VISIBLE);
        progress.setVisibility(hideVisibility);
    }
}
