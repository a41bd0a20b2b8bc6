/*
 * Carries one meter reading submission with two value and register pairs; instances come from the
 * Lombok builder, since the all-args constructor is package-private.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

// Данные для отправления запроса при вводе показаний по счетчику
@Setter
@Builder @AllArgsConstructor(access = AccessLevel.PACKAGE) @Getter
public class SaveMeterRequest {

	private String mRegId;
	private String mInputDate;
	private String mCurrentValue;
	private String mCurrentValue2;
	private String mRegId2;
	private String mBSPID;

}
