/*
 * Shows an error string as a long toast built from the delegate's context. A toast goes away on
 * its own, so hideError does nothing.
 */
package ru.caltero.general.ui.plugins;

import android.widget.Toast;

import ru.caltero.general.ui.plugins.base.GenericPlugin;

public class ToastErrorPlugin extends GenericPlugin<ContextProvider> implements ErrorPlugin<String> {
    public ToastErrorPlugin(ContextProvider delegate) {
        super(delegate);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getDelegate().getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideError() {

    }
}
