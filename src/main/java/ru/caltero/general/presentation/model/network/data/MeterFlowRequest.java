/*
 * Request body of six strings, the paired fields mRegId/mCurrentValue and mRegId2/mCurrentValue2
 * plus mBSPID; created through the builder because the constructor is package-private.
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
public class MeterFlowRequest
{
    @Getter
    private String mRegId;
    @Getter
    private String mInputDate;
    @Getter
    private String mCurrentValue;
    @Getter
    private String mRegId2;
    @Getter
    private String mCurrentValue2;
    @Getter
    private String mBSPID;
}
