/*
 * Draws a button with its own left icon. The icon is kept in a field rather than handed to the
 * base class, and the base drawing is shifted right by half the icon width plus 2 pixels. The icon
 * is then painted at a spot computed from the view width and the measured text width, centered
 * vertically. Measuring raises the height so the icon and the vertical padding fit.
 */
package ru.caltero.general.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Отрисовывает иконку слева от текста
 */
public class CenteredButton extends Button {

	private Drawable mLeftDrawable;

	public CenteredButton(Context context) {
		super(context);
	}

	public CenteredButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CenteredButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CenteredButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Only the left drawable is used; top, right and bottom are ignored. A null left keeps any
	 * earlier icon. Nothing is passed on to the base class.
	 */
	public void setCompoundDrawablesWithIntrinsicBounds(Drawable left,
														Drawable top,
														Drawable right,
														Drawable bottom) {
		if (left == null) {
			return;
		}

		// Bounds start at the origin because onDraw places the icon by translating the canvas.
		left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());

		mLeftDrawable = left;
	}



	@Override
	protected void onDraw(Canvas canvas) {

		// An icon must be set before the first measure or draw, since both read mLeftDrawable. For
		// example, a 24-pixel icon shifts the base drawing by 24 / 2 + 2 = 14 pixels.
		canvas.save();

		canvas.translate(mLeftDrawable.getIntrinsicWidth() / 2 + 2, 0);
		super.onDraw(canvas);

		// Restoring undoes the shift, so the icon's offset is measured from the view's own origin.
		canvas.restore();

		canvas.save();

		// Measured text width in pixels, truncated to an int.
		int textWidth = (int)(this.getPaint().measureText(this.getText().toString()));

		// For example, width 300, text width 100, a 24 by 24 icon and height 48 give x = (300 +
		// 100) / 2 - 24 - 2 = 174 and y = (48 - 24) / 2 = 12.
		canvas.translate((getWidth() + textWidth) / 2 - mLeftDrawable.getIntrinsicWidth() - 2, (getHeight() - mLeftDrawable.getIntrinsicHeight()) / 2);

		mLeftDrawable.draw(canvas);

		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// For example, a 24-pixel icon with top and bottom padding of 8 needs 40, so a measured
		// height of 36 becomes 40.
		int height = Math.max(getMeasuredHeight(), mLeftDrawable.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom());

		this.setMeasuredDimension(getMeasuredWidth(), height);
	}
}
