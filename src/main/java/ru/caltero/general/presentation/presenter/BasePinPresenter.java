/*
 * Base for PIN entry screens with one four-digit field per enum constant, taken in ordinal order
 * from getFirstType onward. userClickOnKey sends digits to the first field that still has room and
 * moves focus forward as fields fill, while BACK removes digits and moves focus back. Once the
 * last field is full, validatePins is called. Subclasses supply getFirstType and validatePins and
 * read the digits through getPinByType.
 */
package ru.caltero.general.presentation.presenter;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.view.BasePinView;
import ru.caltero.general.ui.view.KeyboardView;

public abstract class BasePinPresenter<T extends Enum<T>, V extends BasePinView<T>> extends MvpPresenter<V> {

	private final static int LENGTH_OF_PIN = 4;

	private EnumSet<T> enumSet;
	/**
	 * Holds a builder for every constant, including those before the first type that enumSet
	 * drops.
	 */
	private Map<T, StringBuilder> map = new HashMap<>();
	private T currentType;
	private final SibecoPrefs sibecoPrefs;
	private final int startIndex;

	/**
	 * getFirstType runs before the subclass constructor body, so it must not rely on subclass
	 * fields.
	 */
	public BasePinPresenter(Class<T> enumType) {
		sibecoPrefs = SibecoApp.getAppComponent().getSibecoPrefs();
		enumSet = EnumSet.allOf(enumType);
		for (T type : enumSet) {
			map.put(type, new StringBuilder());
		}
		currentType = getFirstType();
		startIndex = currentType.ordinal();
		for (Iterator<T> iterator = enumSet.iterator(); iterator.hasNext(); ) {
			if (iterator.next().ordinal() < startIndex) {
				iterator.remove();
			}
		}
		getViewState().focusByType(currentType);
	}

	protected abstract T getFirstType();

	protected StringBuilder getPinByType(T type) {
		return map.get(type);
	}

	public SibecoPrefs getSibecoPrefs() {
		return sibecoPrefs;
	}

	public void userClickOnKey(KeyboardView.Key key) {
		StringBuilder builder = map.get(currentType);

		// BACK deletes from the focused field. When that field is empty, focus moves to the
		// previous constant but never before startIndex; for example, BACK on an empty second
		// field focuses the first field without deleting from it.
		if (key.equals(KeyboardView.Key.BACK)) {
			getViewState().hideError();
			if (builder.length() > 0) {
				builder.deleteCharAt(builder.length() - 1);
				getViewState().setSelectedCount(currentType, builder.length());
			}
			if (builder.length() == 0) {
				int typeIndex = currentType.ordinal();
				if (typeIndex > startIndex) {
					typeIndex--;
					for (T type : enumSet) {
						if (type.ordinal() == typeIndex) {
							currentType = type;
							break;
						}
					}
					getViewState().focusByType(currentType);
				}
			}
		} else {
			if (!needNext()) {
				return;
			}
			getViewState().hideError();
			T currentEnum = null, nextType = null;
			// Picks the first field in ordinal order that has fewer than four digits, whichever
			// field has focus. If it has three, the digit completes it and nextType becomes the
			// following constant, or null when it is the last.
			for (Iterator<T> iterator = enumSet.iterator(); iterator.hasNext(); ) {
				currentEnum = iterator.next();
				builder = map.get(currentEnum);
				if (builder.length() < LENGTH_OF_PIN) {
					if (builder.length() == LENGTH_OF_PIN - 1) {
						if (iterator.hasNext()) {
							nextType = iterator.next();
						}
					} else {
						nextType = currentEnum;
					}
					currentType = currentEnum;
					break;
				}
				builder = null;
			}
			if (builder == null || (nextType == null && builder.length() >= LENGTH_OF_PIN)) {
				return;
			}
			builder.append(key.getSymbol());
			getViewState().setSelectedCount(currentType, builder.length());

			// Example with fields A and B: A at three digits gets its fourth and focus moves to B;
			// B at three gets its fourth with nextType null, so validatePins runs.
			if (nextType == null) {
				validatePins();
			} else {
				if (!currentEnum.equals(nextType)) {
					currentType = nextType;
					getViewState().focusByType(currentType);
				}
			}
		}
	}

	protected abstract void validatePins();

	private boolean needNext() {
		for (T type : enumSet) {
			if (map.get(type).length() < LENGTH_OF_PIN) {
				return true;
			}
		}
		return false;
	}
}
