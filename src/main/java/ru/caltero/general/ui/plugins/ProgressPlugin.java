/*
 * Contract for plugins that show and hide a loading indicator.
 */
package ru.caltero.general.ui.plugins;

import ru.caltero.general.ui.plugins.base.Plugin;

public interface ProgressPlugin extends Plugin {
    void showProgress();
    void hideProgress();
}
