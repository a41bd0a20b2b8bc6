package ru.caltero.general.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Content view for the heating notice dialog of the accounts screen. Nothing builds it yet; the
 * screen only keeps a field for it.
 */
public class KrasnoyarskHeatingMsgDialogView extends LinearLayout {
	public KrasnoyarskHeatingMsgDialogView(Context context) {
		super(context);
	}

	public KrasnoyarskHeatingMsgDialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
