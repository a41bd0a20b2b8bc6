/*
 * Shows an error string in a modal dialog built from the delegate's context, keeping at most one
 * such dialog open at a time. showError first closes any dialog it still holds, and the OK button
 * reports the user's dismissal through the optional listener. hideError and onDestroy close the
 * current dialog.
 */
package ru.caltero.general.ui.plugins;

import androidx.appcompat.app.AlertDialog;

import ru.caltero.general.R;
import ru.caltero.general.ui.plugins.base.GenericPlugin;

public class DialogErrorPlugin extends GenericPlugin<ContextProvider> implements ErrorPlugin<String> {
    public interface OnUserHideErrorListener {
        void onUserHideDialog();
    }

    private AlertDialog dialog;
    private OnUserHideErrorListener onUserHideErrorListener;

    public DialogErrorPlugin(ContextProvider delegate) {
        super(delegate);
    }

    public void setOnUserHideErrorListener(OnUserHideErrorListener onUserHideErrorListener) {
        this.onUserHideErrorListener = onUserHideErrorListener;
    }

    @Override
    public void showError(String error) {
        // Closing the previous dialog first keeps repeated errors from stacking several dialogs on
        // screen.
        hideError();
        dialog = new AlertDialog.Builder(getDelegate().getContext(), R.style.AppTheme_Dialog)
                .setMessage(error)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The listener is optional; with none set, OK only closes the dialog.
                    if(onUserHideErrorListener != null) {
                        onUserHideErrorListener.onUserHideDialog();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void hideError() {
        if(dialog != null) {
            dialog.dismiss();
            // Clearing the field lets a later hideError call skip the dialog that is already
            // dismissed.
            dialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dialog != null) {
            dialog.dismiss();
        }
    }
}
