/*
 * Gives each screen a fixed integer code, grouped by section in separate numeric ranges.
 */
package ru.caltero.general.presentation.model.network.data;

public enum ScreenName {

	// Основные
	AUTH (0),
	REGISTRATION (1),
	PASSWORD_RECOVERY (2),

	// Лицевые счета
	F_NUM_LIST (10),
	F_NUM_DETAIL (11),
	F_NUM_ADD (12),
	F_NUM_EPD (13),
	F_NUM_OBOROTKA (14),

	// Аварии
	INCIDENTS (40),

	// Профиль
	PROFILE (50);


	/**
	 * Codes are spaced rather than consecutive, for example AUTH is 0 and F_NUM_LIST is 10.
	 */
	private final int value;

	ScreenName(int value) {
		this.value = value;
	}

	public int getValue() {return value;}

}
