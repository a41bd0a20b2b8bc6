/*
 * Plain View subclass with no behaviour of its own; its distinct type is what
 * ToolbarShadowBehaviour binds to, so the shadow moves with the app bar.
 */
package ru.caltero.general.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ToolbarShadow extends View {
	public ToolbarShadow(Context context) {
		super(context);
	}

	public ToolbarShadow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ToolbarShadow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ToolbarShadow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
