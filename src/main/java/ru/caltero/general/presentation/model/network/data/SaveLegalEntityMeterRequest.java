package ru.caltero.general.presentation.model.network.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

// Данные для отправления запроса при вводе показаний по счетчику юр. лица
@Setter
@Builder @AllArgsConstructor(access = AccessLevel.PACKAGE) @Getter
public class SaveLegalEntityMeterRequest {

	private String mBSPID;

	private String mDateValue;		// Дата, на которую вводятся показания

	private String mCurrentValue;	// Текущее значение

	private String mRegPointId;

	private String mStartDate;		// Дата, на которую вводились показания в предыдущий раз

	/**
	 * This is a primitive, so it is 0.0 when the builder does not set it. The other fields stay
	 * null.
	 */
	private double mStartValue;		// Значение на предыдущую дату

}
