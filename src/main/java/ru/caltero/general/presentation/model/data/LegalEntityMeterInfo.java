package ru.caltero.general.presentation.model.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * The period and readings a legal client enters for a meter, with the date bounds the server
 * allows. Dates are strings in the pagination format, values are plain number strings.
 */
@Getter
@Setter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class LegalEntityMeterInfo {

    private String mStartDate;
    private String mStartValue;
    private String mEndDate;
    private String mEndValue;
    private String mMinStartDate;
    private String mMinEndDate;
    private String mMaxEndDate;
    private String mFlagValues;
}
