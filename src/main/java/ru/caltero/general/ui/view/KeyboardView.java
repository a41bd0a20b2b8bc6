package ru.caltero.general.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Numeric keypad for PIN entry, built in code: rows 1-2-3, 4-5-6, 7-8-9 and a last row with 0 in
 * the middle and the erase key on the right.
 */
public class KeyboardView extends LinearLayout {

	public enum Key {
		ONE("1"), TWO("2"), THREE("3"), FOUR("4"), FIVE("5"),
		SIX("6"), SEVEN("7"), EIGHT("8"), NINE("9"), ZERO("0"),
		BACK("\u2190");

		private final String mSymbol;

		Key(String symbol) {
			mSymbol = symbol;
		}

		/**
		 * The digit a key types, or the erase arrow shown on BACK.
		 */
		public String getSymbol() {
			return mSymbol;
		}
	}

	public interface OnKeyClickListener {
		void onKeyClick(Key key);
	}

	private static final Key[][] ROWS = {
			{Key.ONE, Key.TWO, Key.THREE},
			{Key.FOUR, Key.FIVE, Key.SIX},
			{Key.SEVEN, Key.EIGHT, Key.NINE},
			{null, Key.ZERO, Key.BACK}
	};

	private OnKeyClickListener mOnKeyClickListener;

	public KeyboardView(Context context) {
		this(context, null);
	}

	public KeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		for (Key[] keys : ROWS) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(HORIZONTAL);
			for (Key key : keys) {
				row.addView(createKeyView(context, key), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	public void setOnKeyClick(OnKeyClickListener onKeyClickListener) {
		mOnKeyClickListener = onKeyClickListener;
	}

	/**
	 * A null key gives an empty cell that keeps the grid aligned.
	 */
	private TextView createKeyView(Context context, Key key) {
		TextView keyView = new TextView(context);
		keyView.setGravity(Gravity.CENTER);
		keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		keyView.setPadding(padding, padding, padding, padding);
		if (key != null) {
			keyView.setText(key.getSymbol());
			keyView.setTag(key);
			keyView.setOnClickListener(v -> {
				if (mOnKeyClickListener != null) {
					mOnKeyClickListener.onKeyClick(key);
				}
			});
		}
		return keyView;
	}
}
