package ru.caltero.general.ui.plugins;

import android.content.Context;

/**
 * Gives plugins the context of the screen they work for.
 */
public interface ContextProvider {
    Context getContext();
}
