/*
 * One channel's reading: a channel id, a current value and its date, and a start value and date,
 * with both dates kept as strings.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Builder
@ToString
@Setter
@Getter
public class IPUInputDataLegalInfo {
    private int     ChannelID;
    private String  DateValue;
    private double  CurrentValue;
    private String  StartDate;
    private double  StartValue;
}
