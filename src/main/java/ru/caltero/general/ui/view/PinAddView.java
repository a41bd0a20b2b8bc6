package ru.caltero.general.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import ru.caltero.general.R;

/**
 * PIN dots of one entry on the PIN settings screen. An entry not reached yet is dimmed, and an
 * error turns the dots to the error color.
 */
public class PinAddView extends PinView {

	private static final float DISABLED_ALPHA = 0.3f;

	public PinAddView(Context context) {
		super(context);
	}

	public PinAddView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEnable(boolean enable) {
		setEnabled(enable);
		setAlpha(enable ? 1f : DISABLED_ALPHA);
	}

	public void setError(boolean error) {
		setColor(ContextCompat.getColor(getContext(), error ? R.color.pin_add_view_error : R.color.pin_add_view_normal));
	}

	public void setSelectedCountPin(int count) {
		setSelectedCount(count);
	}
}
