/*
 * Declares the getter and setter pairs through which a stored account record is read and written,
 * one pair per persisted field. Alongside text, date, number and flag fields, it links to a
 * RealmList of Product objects, so an account reaches its products through that list.
 */
package io.realm;

import java.util.Date;

import ru.caltero.general.presentation.model.data.Product;

public interface AccountRealmProxyInterface {
    public boolean realmGet$mIsPPRF();
    public void realmSet$mIsPPRF(boolean value);
    public boolean realmGet$mIsPlan();
    public void realmSet$mIsPlan(boolean value);
    public String realmGet$mDistrictId();
    public void realmSet$mDistrictId(String value);
    public String realmGet$mRegion();
    public void realmSet$mRegion(String value);
    /**
     * Date accessors use a reference type, so they can hold null, unlike the boolean, double and
     * int pairs.
     */
    public Date realmGet$mPayLastDate();
    public void realmSet$mPayLastDate(Date value);
    public Date realmGet$mLatsValueDate();
    public void realmSet$mLatsValueDate(Date value);
    /**
     * The credit, debit and planned-charge totals are doubles, so they carry binary rounding; for
     * example, 0.1 plus 0.2 reads back as 0.30000000000000004.
     */
    public double realmGet$mTotalCredit();
    public void realmSet$mTotalCredit(double value);
    public double realmGet$mTotalDebit();
    public void realmSet$mTotalDebit(double value);
    public double realmGet$mTotalPlannedCharges();
    public void realmSet$mTotalPlannedCharges(double value);
    public double realmGet$mTotalPlannedChargesMinusOverpay();
    public void realmSet$mTotalPlannedChargesMinusOverpay(double value);
    public RealmList<Product> realmGet$mProducts();
    public void realmSet$mProducts(RealmList<Product> value);
    public String realmGet$mId();
    public void realmSet$mId(String value);
    public String realmGet$mCode();
    public void realmSet$mCode(String value);
    public String realmGet$mName();
    public void realmSet$mName(String value);
    public int realmGet$mType();
    public void realmSet$mType(int value);
    public int realmGet$mOrder();
    public void realmSet$mOrder(int value);
    public String realmGet$mAddress();
    public void realmSet$mAddress(String value);
}
