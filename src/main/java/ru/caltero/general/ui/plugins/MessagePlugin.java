/*
 * Shows a message as a long toast using the context supplied by the delegate; nothing is kept, so
 * each call makes a new toast.
 */
package ru.caltero.general.ui.plugins;

import android.widget.Toast;

import ru.caltero.general.ui.plugins.base.GenericPlugin;

public class MessagePlugin extends GenericPlugin<ContextProvider> {

    public MessagePlugin(ContextProvider delegate) {
        super(delegate);
    }

    public void showMessage(CharSequence message) {
        Toast.makeText(getDelegate().getContext(), message, Toast.LENGTH_LONG).show();
    }
}
