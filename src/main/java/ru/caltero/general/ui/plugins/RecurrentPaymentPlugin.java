/*
 * Drives the dialogs of a recurrent payment flow for a host reached through the delegate: a
 * progress dialog fragment while loading, and an error dialog with three choices.
 * startLoadingRecurrentPayment shows the progress fragment under a fixed tag, and
 * finishLoadingRecurrentPayment removes it. showRecurrentError offers retry, a switch to a
 * non-recurrent basket, or cancelling. onDestroy closes both dialogs so that neither outlives the
 * host.
 */
package ru.caltero.general.ui.plugins;

import androidx.appcompat.app.AlertDialog;

import ru.caltero.general.R;
import ru.caltero.general.ui.dialog.ProgressDialogFragment;
import ru.caltero.general.ui.plugins.base.GenericPlugin;
import ru.caltero.general.ui.plugins.delegate.RecurrentPaymentDelegate;

public class RecurrentPaymentPlugin extends GenericPlugin<RecurrentPaymentDelegate> {

    public static final String KEY_PROGRESS_DIALOG = "RecurrentPaymentPluginKEY_PROGRESS_DIALOG";
    private static final String TAG = "RecurrentPaymentPlugin";

    private ProgressDialogFragment loadingRecurrentPaymentDialog;
    private AlertDialog recurrentErrorDialog;

    public RecurrentPaymentPlugin(RecurrentPaymentDelegate delegate) {
        super(delegate);
    }

    public void startLoadingRecurrentPayment() {
        // Each call stores a new fragment over the old reference, so finishLoadingRecurrentPayment
        // dismisses only the latest one.
        loadingRecurrentPaymentDialog = ProgressDialogFragment.createFragment(getDelegate().getContext().getString(R.string.recurrentPayment_loadingMessage));
        loadingRecurrentPaymentDialog.show(getDelegate().getDialogFragmentManager(), KEY_PROGRESS_DIALOG);
    }

    public void finishLoadingRecurrentPayment() {
        if (loadingRecurrentPaymentDialog != null) {
            // A host destroyed first has already detached the dialog, leaving no manager to
            // dismiss it with.
            if (loadingRecurrentPaymentDialog.getFragmentManager() != null)
                loadingRecurrentPaymentDialog.dismissAllowingStateLoss();
            // The reference is cleared even when no manager was available, so a second finish call
            // does nothing.
            loadingRecurrentPaymentDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishLoadingRecurrentPayment();
        hideRecurrentErrorDialog();
    }

    public void showRecurrentError(Throwable throwable) {
        // The dialog shows the throwable's message. Each button first sends its choice to the
        // delegate and then asks the delegate to close the dialog, leaving the closing step to it.
        recurrentErrorDialog = new AlertDialog.Builder(getDelegate().getContext(), R.style.AppTheme_Dialog)
                .setMessage(throwable.getMessage())
                .setPositiveButton(R.string.recurrentPayment_errorPositiveButton, (dialogInterface, i) -> {
                    getDelegate().requestRetryRecurrentPayment();
                    getDelegate().requestCloseRecurrentErrorDialog();
                })
                .setNegativeButton(R.string.recurrentPayment_errorNeutralButton, (dialogInterface, i) -> {
                    getDelegate().requestNotRecurrentBasket();
                    getDelegate().requestCloseRecurrentErrorDialog();
                })
                .setNeutralButton(R.string.recurrentPayment_errorNegativeButton, (dialogInterface, i) -> {
                    getDelegate().requestCancelRecurrentPayment();
                    getDelegate().requestCloseRecurrentErrorDialog();
                })
                .show();
    }

    public void hideRecurrentErrorDialog() {
        // The field is null after a hide and before any error, so calling this twice or from
        // onDestroy has no further effect.
        if (recurrentErrorDialog != null) {
            recurrentErrorDialog.dismiss();
            recurrentErrorDialog = null;
        }
    }
}
