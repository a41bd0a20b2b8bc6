package ru.caltero.general.presentation.model.data;

import io.realm.RealmObject;

import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * A service of a product with its balance, kept in Realm inside the product. The balance state is
 * stored as its int id. Equal field values make equal services, so a copy finds the original's
 * basket item.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@EqualsAndHashCode(callSuper = false, doNotUseGetters = true)
public class Service extends RealmObject {

    private String mId;
    private String mName;
    private String mRegion;
    private int mBalanceState;
    private double mBalance;
    private double mChargesPlan;
    private double mLastPay;
    private Date mLastPayDate;

    public Service() {
    }

    /**
     * Throws for an id BalanceState does not know.
     */
    public BalanceState getBalanceState() {
        return BalanceState.getByState(mBalanceState);
    }
}
