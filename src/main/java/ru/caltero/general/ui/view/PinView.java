/*
 * Draws a row of four PIN dots sized from the screen density. onMeasure asks for four circles,
 * three gaps and one stroke width, and onDraw centres that row in whatever size it gets. Both
 * setters change the shared Paint or the count and call invalidate, so the next draw shows the
 * change.
 */
package ru.caltero.general.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import ru.caltero.general.R;

/**
 * Four PIN dots: the first selectedCount are filled, the others drawn as rings, all in one color.
 */
public class PinView extends View {

	/**
	 * Read by both onMeasure and onDraw, so the measured size and the drawn row always agree.
	 */
	private static final int PIN_LENGTH = 4;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mRadius;
	private final float mSpacing;
	private int mSelectedCount;

	public PinView(Context context) {
		this(context, null);
	}

	public PinView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Radius 8dp, gap 16dp and stroke 2dp; at density 2 that is 16, 32 and 4 pixels.
		float density = getResources().getDisplayMetrics().density;
		mRadius = 8 * density;
		mSpacing = 16 * density;
		mPaint.setStrokeWidth(2 * density);
		mPaint.setColor(ContextCompat.getColor(context, R.color.pin_add_view_normal));
	}

	public void setColor(int color) {
		mPaint.setColor(color);
		invalidate();
	}

	public void setSelectedCount(int selectedCount) {
		mSelectedCount = selectedCount;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// At density 2 this gives 4*2*16 + 3*32 + 4 = 228 px wide and 2*16 + 4 = 36 px high; the
		// stroke is added so the outer half of the end rings is not clipped.
		int width = (int) Math.ceil(PIN_LENGTH * 2 * mRadius + (PIN_LENGTH - 1) * mSpacing + mPaint.getStrokeWidth());
		int height = (int) Math.ceil(2 * mRadius + mPaint.getStrokeWidth());
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The dots are centred in the view whatever size it is given.
		float rowWidth = PIN_LENGTH * 2 * mRadius + (PIN_LENGTH - 1) * mSpacing;
		float x = (getWidth() - rowWidth) / 2 + mRadius;
		float y = getHeight() / 2f;
		for (int i = 0; i < PIN_LENGTH; i++) {
			// A count above four fills every dot, and zero or less fills none.
			mPaint.setStyle(i < mSelectedCount ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(x, y, mRadius, mPaint);
			x += 2 * mRadius + mSpacing;
		}
	}
}
