/*
 * Declares the accessor pairs for a stored meter record, with one realmGet$ and one realmSet$ per
 * field. Most identifying and descriptive fields are Strings, the type, client, item and status
 * codes are ints, the last value and check dates are Dates, and mDigitsNumber and mSum are
 * doubles. mAccountId, mContractId, mRegPointId and mVegaRegPointId are held as plain strings
 * rather than links to other records.
 */
package io.realm;

import java.util.Date;

public interface MeterRealmProxyInterface {
    public String realmGet$mId();
    public void realmSet$mId(String value);
    public String realmGet$mName();
    public void realmSet$mName(String value);
    public String realmGet$mNumber();
    public void realmSet$mNumber(String value);
    public String realmGet$mCounterType();
    public void realmSet$mCounterType(String value);
    public String realmGet$mUnitsName();
    public void realmSet$mUnitsName(String value);
    public String realmGet$mVerificationPeriod();
    public void realmSet$mVerificationPeriod(String value);
    /**
     * mValue is a String rather than a number, so any arithmetic on it has to parse it first.
     */
    public String realmGet$mValue();
    public void realmSet$mValue(String value);
    public int realmGet$mMeasurementType();
    public void realmSet$mMeasurementType(int value);
    public String realmGet$mSerialNum();
    public void realmSet$mSerialNum(String value);
    public int realmGet$mClientType();
    public void realmSet$mClientType(int value);
    public int realmGet$mItemCode();
    public void realmSet$mItemCode(int value);
    public String realmGet$mContractId();
    public void realmSet$mContractId(String value);
    public String realmGet$mRegPointId();
    public void realmSet$mRegPointId(String value);
    public String realmGet$mVegaRegPointId();
    public void realmSet$mVegaRegPointId(String value);
    public String realmGet$mRegPointName();
    public void realmSet$mRegPointName(String value);
    public Date realmGet$mLastDateValue();
    public void realmSet$mLastDateValue(Date value);
    public Date realmGet$mLastCheckDate();
    public void realmSet$mLastCheckDate(Date value);
    public boolean realmGet$mState();
    public void realmSet$mState(boolean value);
    public int realmGet$mStatusElc();
    public void realmSet$mStatusElc(int value);
    /**
     * The account is referenced only by this id string, so reaching the Account record means
     * looking it up by this value.
     */
    public String realmGet$mAccountId();
    public void realmSet$mAccountId(String value);
    public double realmGet$mDigitsNumber();
    public void realmSet$mDigitsNumber(double value);
    public String realmGet$mAddress();
    public void realmSet$mAddress(String value);
    public double realmGet$mSum();
    public void realmSet$mSum(double value);
}
