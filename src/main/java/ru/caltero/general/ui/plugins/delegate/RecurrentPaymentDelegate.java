/*
 * Defines what a host must give the recurrent payment flow: a context, a fragment manager for
 * dialogs, and requests to cancel, to retry, to switch to a non-recurrent basket or to close the
 * error dialog.
 */
package ru.caltero.general.ui.plugins.delegate;

import androidx.fragment.app.FragmentManager;

import ru.caltero.general.ui.plugins.ContextProvider;

public interface RecurrentPaymentDelegate extends ContextProvider {
	public FragmentManager getDialogFragmentManager();
	public void requestCancelRecurrentPayment();
	public void requestRetryRecurrentPayment();
	public void requestNotRecurrentBasket();
	public void requestCloseRecurrentErrorDialog();
}
