/*
 * Mutable holder pairing one Account with one Meter. Lombok adds a builder, getters and a
 * package-private all-args constructor, and the setters replace either value later.
 */
package ru.caltero.general.presentation.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Meter;

@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Getter
public class MeterAccountProvider {
    Account account;
    Meter meter;

    public void setAccount(Account account)
    {
        this.account = account;
    }
    public void setMeter(Meter meter) {this.meter = meter;}
}
