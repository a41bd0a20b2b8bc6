/*
 * Contract for plugins that show an error value of type T and hide it again.
 */
package ru.caltero.general.ui.plugins;

import ru.caltero.general.ui.plugins.base.Plugin;

public interface ErrorPlugin<T> extends Plugin {
    void showError(T error);

    void hideError();
}
