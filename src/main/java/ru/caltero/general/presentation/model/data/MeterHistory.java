package ru.caltero.general.presentation.model.data;

import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * One row of a meter's history: the date, the reading and the consumption.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class MeterHistory {

    private Date mDateValue;
    private String mUnitValue;
    private String mValue;
}
