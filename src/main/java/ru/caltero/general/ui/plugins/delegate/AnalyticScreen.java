/*
 * Requires a screen to supply its screen name as a string.
 */
package ru.caltero.general.ui.plugins.delegate;

public interface AnalyticScreen {
	String getScreenName();
}
