package ru.caltero.general.presentation.model.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * A meter (or a tariff channel of a legal client's metering point), built from the meter list and
 * kept in Realm. The client and measurement types are stored as int codes and read as enums.
 * mDigitsNumber describes the dial: 5.2 means five integer digits and two fractional ones.
 * The second-scale fields (…2) are stored too: the reading dialog reads the meter back from
 * storage and needs them.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class Meter extends RealmObject implements Id<String> {

    @PrimaryKey
    private String mId;
    private String mRegPointId;
    private String mAccountId;
    private String mContractId;
    private int mClientType;
    private String mNumber;
    private int mItemCode;
    private String mName;
    private Date mLastDateValue;
    private int mMeasurementType;
    private String mUnitsName;
    private String mValue;
    private double mSum;
    private String mSerialNum;
    private String mCounterType;
    private String mVerificationPeriod;
    private double mDigitsNumber;
    private boolean mState;
    private String mAddress;
    private String mVegaRegPointId;
    private String mRegPointName;
    private Date mLastCheckDate;
    private int mStatusElc;

    private Long mRegPointId2;
    private Integer mRegPointNum2;
    private String mUnit2;
    private Double mNumberDigits2;
    private Double mValue2;
    private Double mRashod2;
    private Double mTarif2;
    private Double mSumValue2;

    public Meter() {
    }

    public ClientType getClientType() {
        return ClientType.getByType(mClientType);
    }

    public MeasurementType getMeasurementType() {
        return MeasurementType.getByType(mMeasurementType);
    }

    /**
     * Integer digits of the dial: 5 for 5.2.
     */
    public int getCountOfIntegerPartNumber() {
        return Integer.parseInt(String.valueOf(mDigitsNumber).split("\\.")[0]);
    }

    /**
     * Fractional digits of the dial: 2 for 5.2. Read the way DigitsSlotFormatter builds the input
     * mask, so both agree.
     */
    private int getCountOfFractionalPartNumber() {
        return Integer.parseInt(String.valueOf(mDigitsNumber).split("\\.")[1]);
    }

    /**
     * The value as the dial shows it and the input mask expects it: integer part padded with
     * leading zeros to the dial's integer digits, fraction rounded to its fractional digits.
     * With digits 5.2, 123.4 gives "00123.40"; with 5.0 it gives "00123".
     */
    public String formatedValue(double value) {
        String number = getFromatedValue(value);
        StringBuilder result = new StringBuilder();
        for (int i = number.split("\\.")[0].length(); i < getCountOfIntegerPartNumber(); i++) {
            result.append('0');
        }
        return result.append(number).toString();
    }

    /**
     * The last reading in dial form, or null when the meter has none.
     */
    public String getFormatValue() {
        return isEmpty(mValue) ? null : formatedValue(Double.parseDouble(mValue));
    }

    /**
     * The second scale's last reading in dial form, or null when the meter has no second scale.
     */
    public String getFormatValueForSecondScale() {
        return mValue2 == null ? null : formatedValue(mValue2);
    }

    /**
     * The last reading as a plain number with the dial's fractional digits (123.4 with digits 5.2
     * gives "123.40"), or null when the meter has none.
     */
    public String getFromatedUnitValue() {
        return isEmpty(mValue) ? null : getFromatedValue(Double.parseDouble(mValue));
    }

    private String getFromatedValue(double value) {
        return BigDecimal.valueOf(value).setScale(getCountOfFractionalPartNumber(), RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
