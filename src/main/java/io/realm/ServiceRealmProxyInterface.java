/*
 * Declares accessors for a stored service record: id, name and region strings, an int
 * mBalanceState, double amounts for balance, planned charges and last payment, and the date of
 * that last payment.
 */
package io.realm;

import java.util.Date;

public interface ServiceRealmProxyInterface {
    public String realmGet$mId();
    public void realmSet$mId(String value);
    public String realmGet$mName();
    public void realmSet$mName(String value);
    public String realmGet$mRegion();
    public void realmSet$mRegion(String value);
    public int realmGet$mBalanceState();
    public void realmSet$mBalanceState(int value);
    /**
     * The amounts are doubles, so sums of them pick up binary rounding.
     */
    public double realmGet$mBalance();
    public void realmSet$mBalance(double value);
    public double realmGet$mChargesPlan();
    public void realmSet$mChargesPlan(double value);
    public double realmGet$mLastPay();
    public void realmSet$mLastPay(double value);
    public Date realmGet$mLastPayDate();
    public void realmSet$mLastPayDate(Date value);
}
