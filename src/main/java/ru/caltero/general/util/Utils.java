/*
 * Static helpers for formatting dates and money amounts, reading the toolbar height from the
 * theme, Rx threading, input mask slots and hiding the soft keyboard. Each date and number format
 * is created once, when the class loads, and kept in a static field. The static block then
 * replaces the decimal formats' symbols, so amounts use a comma as the decimal separator and a
 * space between thousands.
 */
package ru.caltero.general.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.caltero.general.R;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Utils {

	/**
	 * Returned for an exact zero so the result matches the comma-separated style without
	 * formatting.
	 */
	private static final String ZERO = "0,00";

	private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");
	private static SimpleDateFormat MONTH_YEAR_FORMAT = new SimpleDateFormat("MMM yyyy");
	private static SimpleDateFormat HOUR_FORMAT = new SimpleDateFormat("HH:mm");
	private static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("dd MMMM HH:mm");
	private static SimpleDateFormat DATE_YEAR_TIME_FORMAT = new SimpleDateFormat("d MMMM yyyy HH:mm");
	private static SimpleDateFormat DATE_SHORT_MONTH_YEAR_TIME_FORMAT = new SimpleDateFormat("d MMM yyyy HH:mm");
	private static SimpleDateFormat API_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

	/**
	 * The positive pattern prefixes "+ " and the negative subpattern "- "; digits, grouping and
	 * two decimals come from the positive part.
	 */
	private static DecimalFormat sAlwaysSignedDecimalFormat = new DecimalFormat("+ #,##0.00;- #");
	private static DecimalFormat sUsualDecimalFormat = new DecimalFormat("#,##0.00");

	static {
		// Example: 1234.5 becomes "1 234,50" with the usual format and "+ 1 234,50" with the
		// signed one.
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setDecimalSeparator(',');
		symbols.setGroupingSeparator(' ');
		sAlwaysSignedDecimalFormat.setDecimalFormatSymbols(symbols);
		sUsualDecimalFormat.setDecimalFormatSymbols(symbols);
	}

	public static String dayMonthFormat(Date date) {
		return DATE_FORMAT.format(date);
	}

	/**
	 * Returns null, after printing the stack trace, when the text does not match dd.MM.yyyy.
	 */
	public static Date dayMonthFormat(String date) {
		try {
			return DATE_FORMAT.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String dateTimeFormat(Context context, Date date) {
		Calendar now = Calendar.getInstance();
		Calendar item = Calendar.getInstance();
		item.setTime(date);
		// Compares only the day of the year, so 1 means yesterday, 0 today and -1 tomorrow.
		int dayDiff = now.get(Calendar.DAY_OF_YEAR) - item.get(Calendar.DAY_OF_YEAR);
		if (dayDiff == 1) {
			return context.getString(R.string.yesterday_day_format, HOUR_FORMAT.format(date));
		} else if (dayDiff == 0) {
			return context.getString(R.string.today_day_format, HOUR_FORMAT.format(date));
		} else if (dayDiff == -1) {
			return context.getString(R.string.tomorrow_day_format, HOUR_FORMAT.format(date));
		} else {
			//название месяца всегда с заглавной буквы
			String result = DATE_TIME_FORMAT.format(date);
			// In "dd MMMM HH:mm" the month name starts at index 3, after two day digits and a
			// space. For example, "05 января 14:30" becomes "05 Января 14:30".
			return result.substring(0, 3)
				+ Character.toString(result.charAt(3)).toUpperCase()
				+ result.substring(4);
		}
	}

	public static String dateTimeWithYearFormat(Date date) {
		return DATE_YEAR_TIME_FORMAT.format(date);
	}

	public static String dateTimeWithShortMonthAndYearFormat(Date date) {
		return DATE_SHORT_MONTH_YEAR_TIME_FORMAT.format(date);
	}

	public static String apiDateTime(Date date) {
		return API_DATE_TIME_FORMAT.format(date);
	}

	@Deprecated
	public static String format(double value) {
		return format(value, false);
	}

	@Deprecated
	public static String format(double value, boolean alwaysSigned) {
		// Returns the fixed zero text without using either format, so an exact zero never gets a
		// sign.
		if (value == 0) {
			return ZERO;
		} else {
			DecimalFormat df = alwaysSigned ? sAlwaysSignedDecimalFormat : sUsualDecimalFormat;
			return df.format(value);
		}
	}

	public static String capitalize(String str) {
		// Returns null or an empty string unchanged.
		if (str == null || str.length() < 1) return str;
		StringBuilder builder = new StringBuilder(str);
		builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));
		return builder.toString();
	}

	public static int getToolbarHeight(Context context) {
		// Reads actionBarSize from the context's theme; the result is 0 if the theme does not
		// define it. The typed array is recycled before returning.
		int[] attribute = new int[]{R.attr.actionBarSize};
		TypedArray array = context.getTheme().obtainStyledAttributes(attribute);
		int toolbarHeight = (int) array.getDimension(0, 0);
		array.recycle();
		return toolbarHeight;
	}

	public static <T> Observable.Transformer<T, T> applySchedulers() {
		// For use with compose: subscription work runs on the io scheduler and results arrive on
		// the Android main thread.
		return observable -> observable
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	@Deprecated
	public static String monthYearFormat(Date date) {
		return MONTH_YEAR_FORMAT.format(date);
	}

	@Deprecated
	public static Slot[] getSlot(double value) {
		// The digits before and after the point are used as counts, not values. For example, 3.2
		// gives three digit slots, a fixed '.' slot and two more digit slots.
		String valueStr = String.valueOf(value);
		String[] split = valueStr.split("\\.");
		List<Slot> list = new ArrayList<>();
		for (int i = 0; i < Integer.valueOf(split[0]); i++) {
			list.add(PredefinedSlots.digit());
		}
		list.add(PredefinedSlots.hardcodedSlot('.'));
		for (int i = 0; i < Integer.valueOf(split[1]); i++) {
			list.add(PredefinedSlots.digit());
		}

		return list.toArray(new Slot[list.size()]);
	}

	public static void hideKeyboard(View view) {
		// Does nothing for a null view; otherwise it hides the keyboard for that view's window.
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

}
