/*
 * Response of start, end and limit dates, values and a flag, all strings; with no setters or
 * constructor, its private fields are filled only reflectively, as by Gson.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.Getter;

public class LegalEntityMeterInfoResponse extends Response<Response.Status>
{
    @Getter
    private String mStartDate;
    @Getter
    private String mStartValue;
    @Getter
    private String mEndDate;
    @Getter
    private String mEndValue;
    @Getter
    private String mMinStartDate;
    @Getter
    private String mMinEndDate;
    @Getter
    private String mMaxEndDate;
    @Getter
    private String mFlagValues;
}
