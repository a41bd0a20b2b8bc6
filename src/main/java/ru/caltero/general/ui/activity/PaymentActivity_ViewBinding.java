/*
 * Binds PaymentActivity's toolbar, WebView and progress bar fields to views by id, and clears them
 * on unbind.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class PaymentActivity_ViewBinding implements Unbinder {

	private PaymentActivity target;

	@UiThread
	public PaymentActivity_ViewBinding(PaymentActivity target) {
		// Uses the window's decor view as the search root, so the content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
		this.target = target;
		// findRequiredViewAsType throws when a view is missing or has the wrong type, and names
		// the field in the message.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_payment_toolbar, "field 'toolbar'", Toolbar.class);
		target.paymentWebView = Utils.findRequiredViewAsType(source, R.id.activity_payment_web_view, "field 'paymentWebView'", WebView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_payment_progress_bar, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		PaymentActivity target = this.target;
		// A second unbind throws because target is nulled on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.paymentWebView = null;
		target.progressBar = null;
	}
}
