/*
 * Response with two string values; it has no setters, so only reflection such as Gson fills them.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.Getter;

public class MeterFlowResponse extends Response<Response.Status>
{
    @Getter
    private String mRValue;
    @Getter
    private String mRValue2;
}
