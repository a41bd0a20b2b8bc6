/*
 * Binds PinActivity's PIN view, keyboard and forgot-PIN button, and routes button clicks to
 * userClickForgotPin. The button view is kept so that unbind can remove its listener as well as
 * null the fields.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.KeyboardView;
import ru.caltero.general.ui.view.PinView;

public class PinActivity_ViewBinding implements Unbinder {

	private PinActivity target;

	private View forgotPinButtonView;

	@UiThread
	public PinActivity_ViewBinding(PinActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PinActivity_ViewBinding(PinActivity
	                                               target, View source) {
		this.target = target;

		View view;
		target.pinView = Utils.findRequiredViewAsType(source, R.id.activity_pin_pinView, "field 'pinView'", PinView.class);
		target.keyboardView = Utils.findRequiredViewAsType(source, R.id.activity_pin_keyboardView, "field 'keyboardView'", KeyboardView.class);
		// Looked up as a plain View first so the same instance serves both the field cast and the
		// click listener.
		view = Utils.findRequiredView(source, R.id.activity_pin_forgotPinButton, "field 'forgotPinButton' and method 'userClickForgotPin'");
		target.forgotPinButton = Utils.castView(view, R.id.activity_pin_forgotPinButton, "field 'forgotPinButton'", Button.class);
		forgotPinButtonView = view;
		// DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start logout
		// twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.userClickForgotPin();
			}
		});
	}

	@Override
	public void unbind() {
		PinActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pinView = null;
		target.keyboardView = null;
		target.forgotPinButton = null;

		// Removing the listener stops the view from calling back into an activity that has been
		// unbound.
		forgotPinButtonView.setOnClickListener(null);
		forgotPinButtonView = null;
	}
}
