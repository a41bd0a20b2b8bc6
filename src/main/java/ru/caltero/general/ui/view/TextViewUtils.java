/*
 * Centres a TextView's text, together with its left and right compound drawables, by giving it
 * equal horizontal padding. A global layout listener recomputes this after every layout pass. The
 * text's glyph width and the two side drawables' widths are subtracted from the width inside the
 * background's padding, and half of what remains goes on each side.
 */
package ru.caltero.general.ui.view;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextViewUtils {

	/**
	 * Indices of the left and right entries in the array returned by getCompoundDrawables, which
	 * is ordered left, top, right, bottom.
	 */
	private static final int[] LEFT_RIGHT_DRAWABLES = {0, 2};

	public static void setPaddingForCompoundDrawableNextToText(final TextView textView) {
		// The listener is never removed, so the padding is recalculated on each layout pass.
		textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				shinkRoomForHorizontalSpace(textView);
			}
		});
	}

	private static void shinkRoomForHorizontalSpace(TextView textView) {

		int textWidth = getTextWidth(textView);
		int sideCompoundDrawablesWidth = getSideCompoundDrawablesWidth(textView);

		int textWithDrawables = textWidth + sideCompoundDrawablesWidth;

		int innerWidth = getInnerWidth(textView);

		// Example: inner width 300, text 120 and drawables 24 + 24 give (300 - 168) / 2 = 66 on
		// each side. Content wider than the inner width gives negative padding.
		int padding = (innerWidth - textWithDrawables) / 2;

		// Top and bottom padding are reset to zero here.
		textView.setPadding(padding, 0, padding, 0);
	}

	private static int getTextWidth(TextView textView) {
		String text = textView.getText().toString();
		Paint textPaint = textView.getPaint();
		Rect rect = new Rect();
		// Measures the tight bounds of the glyphs, not their advance width.
		textPaint.getTextBounds(text, 0, text.length(), rect);
		return rect.width();
	}

	private static int getSideCompoundDrawablesWidth(TextView textView) {
		Drawable[] compoundDrawables = textView.getCompoundDrawables();
		int width = 0;
		for (int i : LEFT_RIGHT_DRAWABLES) {
			Drawable compoundDrawable = compoundDrawables[i];
			if (compoundDrawable != null) {
				// Uses each drawable's current bounds, so a drawable whose bounds were never set
				// adds zero.
				width += compoundDrawable.getBounds().width();
			}
		}
		return width;
	}

	private static int getInnerWidth(TextView textView) {
		Rect bg = new Rect();
		textView.getBackground().getPadding(bg);
		return textView.getWidth() - bg.left - bg.right;
	}

}
