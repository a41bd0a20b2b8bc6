/*
 * String request fields plus a numeric start value, built via the builder because the constructor
 * is package-private.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Setter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class LegalEntityMeterFlowRequest
{
    @Getter
    private String mBSPID;
    @Getter
    private String mDateValue;
    @Getter
    private String mCurrentValue;
    @Getter
    private String mRegPointId;
    @Getter
    private String mStartDate;
    /**
     * Primitive double, so if the builder never sets it the value is 0.0, not null.
     */
    @Getter
    private double mStartValue;
}
