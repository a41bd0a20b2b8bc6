/*
 * Extends the plugin lifecycle contract so one plugin can attach and detach others.
 */
package ru.caltero.general.ui.plugins.base;

public interface CompositionPlugin extends Plugin {
	void attach(Plugin plugin);
	void detach(Plugin plugin);
}
