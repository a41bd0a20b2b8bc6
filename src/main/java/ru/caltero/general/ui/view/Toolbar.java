package ru.caltero.general.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's toolbar, named in the layouts. It adds nothing to the androidx Toolbar, so screens can
 * pass it to setSupportActionBar.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
	public Toolbar(Context context) {
		super(context);
	}

	public Toolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
