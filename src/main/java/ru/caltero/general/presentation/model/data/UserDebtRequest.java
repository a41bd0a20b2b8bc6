/*
 * Holds the fields of a debt request for one subscriber: id, name, phone, sum and payment date as
 * text.
 */
package ru.caltero.general.presentation.model.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Getter
@Setter
@Builder
public class UserDebtRequest {

    long AbonentId;

    String Fullname;

    String Phone;

    double Sum;

    String DatePay;

}
