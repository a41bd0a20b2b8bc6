/*
 * Holds the reply for a list of meters: a Response typed by its own nested Status enum, whose data
 * is a list of AccountMeterInfo records. Each record carries thirty meter and account fields, set
 * either through the nested builder, which collects values and hands them all to one
 * package-private constructor, or through the per-field setters. The Gson annotations give
 * explicit JSON keys only for the contract id and client type. The DateResponse interface is met
 * by getData, which returns the stored list itself, and two toString methods print a record and a
 * part-filled builder field by field.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import ru.caltero.general.presentation.model.data.ClientType;

/**
 * The status type argument is the nested Status enum below, not the Response.Status used by
 * NewCardResponse, NewsResponse and the others, so only its two values apply to this reply.
 */
public class MetersListResponse extends Response<MetersListResponse.Status> implements DateResponse<List<MetersListResponse.AccountMeterInfo>> {
    /**
     * Package-private and set by no constructor, so it stays null until setData runs or the field
     * is filled from JSON; getData then returns null and toString prints "mData=null".
     */
    ArrayList<AccountMeterInfo> mData;

    /**
     * The ArrayList return type is narrower than the List that DateResponse asks for, which Java
     * allows as a covariant return. The list itself is returned, so a caller that adds or removes
     * entries changes this response.
     */
    @Override
    public ArrayList<AccountMeterInfo> getData() {
        return mData;
    }

    /**
     * Stores the reference it is given rather than a copy, and accepts only an ArrayList, matching
     * the field type.
     */
    public void setData(ArrayList<AccountMeterInfo> data) {
        mData = data;
    }

    /**
     * Reads the list through getData, so each AccountMeterInfo in it is printed with that class's
     * own toString.
     */
    @Override
    public String toString() {
        return "MetersListResponse(mData=" + this.getData() + ")";
    }

    /**
     * One meter record. The first twenty-two fields use primitives or plain references, while the
     * last eight are boxed types, so those eight can be null when no value is set, whereas unset
     * int, double and boolean fields read as 0, 0.0 and false.
     */
    public static class AccountMeterInfo {
        /**
         * Every field has a Lombok getter and setter; toString below calls them as getRegPointId,
         * isState and so on, without the "m" prefix of the field names.
         */
        @Getter @Setter
        private String mRegPointId;
        @Getter @Setter
        private String mAbonentCode;
        @Getter @Setter
        @SerializedName("DogovorId")
        private String mContractId;
        /**
         * The JSON key "AbonentType" is read into the ClientType enum; with Gson's enum handling a
         * value matching no constant leaves the field null.
         */
        @Getter @Setter
        @SerializedName("AbonentType")
        private ClientType mClientType;
        @Getter @Setter
        private String mNumber;
        @Getter @Setter
        private int mItem;
        @Getter @Setter
        private String mItemName;
        @Getter @Setter
        private Date mDateValue;
        @Getter @Setter
        private int mMeasurementType;
        @Getter @Setter
        private String mUnitsName;
        @Getter @Setter
        private String mUnitValue;
        @Getter @Setter
        private double mSumValue;
        @Getter @Setter
        private String mSerialNum;
        @Getter @Setter
        private String mCounterType;
        @Getter @Setter
        private String mVerificationPeriod;
        @Getter @Setter
        private double mNumberDigits;
        @Getter @Setter
        private boolean mState;
        @Getter @Setter
        private String mAddress;
        @Getter @Setter
        private String mVegaRegPointId;
        @Getter @Setter
        private String mRegPointName;
        @Getter @Setter
        private Date mLastCheckDate;
        @Getter @Setter
        private int mStatusElc;

        /**
         * These boxed fields may hold null; reading one into a primitive, for example double v =
         * getValue2(), auto-unboxes and throws NullPointerException when it is null.
         */
        @Getter @Setter
        private Long mRegPointId2;
        @Getter @Setter
        private Integer mRegPointNum2;
        @Getter @Setter
        private String mUnit2;
        @Getter @Setter
        private Double mNumberDigits2;
        @Getter @Setter
        private Double mValue2;
        @Getter @Setter
        private Double mRashod2;
        @Getter @Setter
        private Double mTarif2;
        @Getter @Setter
        private Double mSumValue2;

        /**
         * Copies each argument into the field of the same name. Strings and Dates are stored by
         * reference, so a Date the caller changes later also changes this record. The parameter
         * order must match the call in build(), and since many neighbouring parameters share a
         * type, swapping two of them would still compile while putting values into the wrong
         * fields.
         */
        @Builder
        AccountMeterInfo(String regPointId, String abonentCode, String contractId, ClientType clientType,
                                 String number, int item, String itemName, Date dateValue, int measurementType,
                                 String unitsName, String unitValue, double sumValue, String serialNum,
                                 String counterType, String verificationPeriod, double numberDigits, boolean state,
                                 String address, String vegaRegPointId, String regPointName, Date lastCheckDate,
                                 int statusElc, Long regPointId2, Integer regPointNum2, String unit2,
                                 Double numberDigits2, Double value2, Double rashod2, Double tarif2, Double sumValue2) {
            mRegPointId = regPointId;
            mAbonentCode = abonentCode;
            mContractId = contractId;
            mClientType = clientType;
            mNumber = number;
            mItem = item;
            mItemName = itemName;
            mDateValue = dateValue;
            mMeasurementType = measurementType;
            mUnitsName = unitsName;
            mUnitValue = unitValue;
            mSumValue = sumValue;
            mSerialNum = serialNum;
            mCounterType = counterType;
            mVerificationPeriod = verificationPeriod;
            mNumberDigits = numberDigits;
            mState = state;
            mAddress = address;
            mVegaRegPointId = vegaRegPointId;
            mRegPointName = regPointName;
            mLastCheckDate = lastCheckDate;
            mStatusElc = statusElc;
            mRegPointId2 = regPointId2;
            mRegPointNum2 = regPointNum2;
            mUnit2 = unit2;
            mNumberDigits2 = numberDigits2;
            mValue2 = value2;
            mRashod2 = rashod2;
            mTarif2 = tarif2;
            mSumValue2 = sumValue2;
        }

        /**
         * The constructor is package-private, so outside this package this is the way to create a
         * record from code.
         */
        public static AccountMeterInfoBuilder builder() {
            return new AccountMeterInfoBuilder();
        }

        /**
         * Holds one field per constructor parameter; any value not set keeps its Java default (0,
         * 0.0, false or null) and is passed to the record as that default.
         */
        public static class AccountMeterInfoBuilder {
            private String regPointId;
            private String abonentCode;
            private String contractId;
            private ClientType clientType;
            private String number;
            private int item;
            private String itemName;
            private Date dateValue;
            private int measurementType;
            private String unitsName;
            private String unitValue;
            private double sumValue;
            private String serialNum;
            private String counterType;
            private String verificationPeriod;
            private double numberDigits;
            private boolean state;
            private String address;
            private String vegaRegPointId;
            private String regPointName;
            private Date lastCheckDate;
            private int statusElc;

            private Long regPointId2;
            private Integer regPointNum2;
            private String unit2;
            private Double numberDigits2;
            private Double value2;
            private Double rashod2;
            private Double tarif2;
            private Double sumValue2;

            AccountMeterInfoBuilder() {
            }

            /**
             * Each setter stores its value and returns this, so calls chain; setting the same
             * property twice keeps the last value.
             */
            public AccountMeterInfoBuilder regPointId(String regPointId) {
                this.regPointId = regPointId;
                return this;
            }

            public AccountMeterInfoBuilder abonentCode(String abonentCode) {
                this.abonentCode = abonentCode;
                return this;
            }

            public AccountMeterInfoBuilder contractId(String contractId) {
                this.contractId = contractId;
                return this;
            }

            public AccountMeterInfoBuilder clientType(ClientType clientType) {
                this.clientType = clientType;
                return this;
            }

            public AccountMeterInfoBuilder number(String number) {
                this.number = number;
                return this;
            }

            public AccountMeterInfoBuilder item(int item) {
                this.item = item;
                return this;
            }

            public AccountMeterInfoBuilder itemName(String itemName) {
                this.itemName = itemName;
                return this;
            }

            public AccountMeterInfoBuilder dateValue(Date dateValue) {
                this.dateValue = dateValue;
                return this;
            }

            public AccountMeterInfoBuilder measurementType(int measurementType) {
                this.measurementType = measurementType;
                return this;
            }

            public AccountMeterInfoBuilder unitsName(String unitsName) {
                this.unitsName = unitsName;
                return this;
            }

            public AccountMeterInfoBuilder unitValue(String unitValue) {
                this.unitValue = unitValue;
                return this;
            }

            public AccountMeterInfoBuilder sumValue(double sumValue) {
                this.sumValue = sumValue;
                return this;
            }

            public AccountMeterInfoBuilder serialNum(String serialNum) {
                this.serialNum = serialNum;
                return this;
            }

            public AccountMeterInfoBuilder counterType(String counterType) {
                this.counterType = counterType;
                return this;
            }

            public AccountMeterInfoBuilder verificationPeriod(String verificationPeriod) {
                this.verificationPeriod = verificationPeriod;
                return this;
            }

            public AccountMeterInfoBuilder numberDigits(double numberDigits) {
                this.numberDigits = numberDigits;
                return this;
            }

            public AccountMeterInfoBuilder state(boolean state) {
                this.state = state;
                return this;
            }

            public AccountMeterInfoBuilder address(String address) {
                this.address = address;
                return this;
            }

            public AccountMeterInfoBuilder vegaRegPointId(String vegaRegPointId) {
                this.vegaRegPointId = vegaRegPointId;
                return this;
            }

            public AccountMeterInfoBuilder regPointName(String regPointName) {
                this.regPointName = regPointName;
                return this;
            }

            public AccountMeterInfoBuilder lastCheckDate(Date lastCheckDate) {
                this.lastCheckDate = lastCheckDate;
                return this;
            }

            public AccountMeterInfoBuilder statusElc(int statusElc) {
                this.statusElc = statusElc;
                return this;
            }

            /**
             * The boxed setters accept null, which is also the value used when they are never
             * called.
             */
            public AccountMeterInfoBuilder regPointId2(Long regPointId2) {
                this.regPointId2 = regPointId2;
                return this;
            }

            public AccountMeterInfoBuilder regPointNum2(Integer regPointNum2) {
                this.regPointNum2 = regPointNum2;
                return this;
            }

            public AccountMeterInfoBuilder unit2(String unit2) {
                this.unit2 = unit2;
                return this;
            }

            public AccountMeterInfoBuilder numberDigits2(Double numberDigits2) {
                this.numberDigits2 = numberDigits2;
                return this;
            }

            public AccountMeterInfoBuilder value2(Double value2) {
                this.value2 = value2;
                return this;
            }

            public AccountMeterInfoBuilder rashod2(Double rashod2) {
                this.rashod2 = rashod2;
                return this;
            }

            public AccountMeterInfoBuilder tarif2(Double tarif2) {
                this.tarif2 = tarif2;
                return this;
            }

            public AccountMeterInfoBuilder sumValue2(Double sumValue2) {
                this.sumValue2 = sumValue2;
                return this;
            }

            /**
             * Makes a new record from the builder's current values on every call, so one builder
             * can be reused: builder().item(3).build() called twice gives two separate records,
             * each with item 3, state false and regPointId2 null.
             */
            public AccountMeterInfo build() {
                return new AccountMeterInfo(regPointId, abonentCode, contractId, clientType, number, item, itemName, dateValue, measurementType, unitsName, unitValue, sumValue, serialNum, counterType, verificationPeriod, numberDigits, state, address, vegaRegPointId, regPointName, lastCheckDate, statusElc, regPointId2, regPointNum2, unit2, numberDigits2, value2, rashod2, tarif2, sumValue2);
            }

            /**
             * Labels use the builder's field names without the "m" prefix, which helps tell a
             * builder apart from a built record in logs.
             */
            @Override
            public String toString() {
                return "MetersListResponse.AccountMeterInfo.AccountMeterInfoBuilder(regPointId=" + this.regPointId + ", abonentCode=" + this.abonentCode + ", contractId=" + this.contractId + ", clientType=" + this.clientType + ", number=" + this.number + ", item=" + this.item + ", itemName=" + this.itemName + ", dateValue=" + this.dateValue + ", measurementType=" + this.measurementType + ", unitsName=" + this.unitsName + ", unitValue=" + this.unitValue + ", sumValue=" + this.sumValue + ", serialNum=" + this.serialNum + ", counterType=" + this.counterType + ", verificationPeriod=" + this.verificationPeriod + ", numberDigits=" + this.numberDigits + ", state=" + this.state + ", address=" + this.address + ", vegaRegPointId=" + this.vegaRegPointId + ", regPointName=" + this.regPointName + ", lastCheckDate=" + this.lastCheckDate + ", statusElc=" + this.statusElc + ", regPointId2=" + this.regPointId2 + ", regPointNum2=" + this.regPointNum2 + ", unit2=" + this.unit2 + ", numberDigits2=" + this.numberDigits2 + ", value2=" + this.value2 + ", rashod2=" + this.rashod2 + ", tarif2=" + this.tarif2 + ", sumValue2=" + this.sumValue2 + ")";
            }
        }

        /**
         * Values are read through the accessors rather than the fields, with labels keeping the
         * "m" prefix; the boolean is read with isState.
         */
        @Override
        public String toString() {
            return "MetersListResponse.AccountMeterInfo(mRegPointId=" + this.getRegPointId() + ", mAbonentCode=" + this.getAbonentCode() + ", mContractId=" + this.getContractId() + ", mClientType=" + this.getClientType() + ", mNumber=" + this.getNumber() + ", mItem=" + this.getItem() + ", mItemName=" + this.getItemName() + ", mDateValue=" + this.getDateValue() + ", mMeasurementType=" + this.getMeasurementType() + ", mUnitsName=" + this.getUnitsName() + ", mUnitValue=" + this.getUnitValue() + ", mSumValue=" + this.getSumValue() + ", mSerialNum=" + this.getSerialNum() + ", mCounterType=" + this.getCounterType() + ", mVerificationPeriod=" + this.getVerificationPeriod() + ", mNumberDigits=" + this.getNumberDigits() + ", mState=" + this.isState() + ", mAddress=" + this.getAddress() + ", mVegaRegPointId=" + this.getVegaRegPointId() + ", mRegPointName=" + this.getRegPointName() + ", mLastCheckDate=" + this.getLastCheckDate() + ", mStatusElc=" + this.getStatusElc() + ", mRegPointId2=" + this.getRegPointId2() + ", mRegPointNum2=" + this.getRegPointNum2() + ", mUnit2=" + this.getUnit2() + ", mNumberDigits2=" + this.getNumberDigits2() + ", mValue2=" + this.getValue2() + ", mRashod2=" + this.getRashod2() + ", mTarif2=" + this.getTarif2() + ", mSumValue2=" + this.getSumValue2() + ")";
        }
    }

    /**
     * Gson maps the JSON status value "0" to SUCCESS and "-1" to FAILED; with Gson's enum handling
     * any other value leaves the status null.
     */
    public enum Status {
        @SerializedName("0")
        SUCCESS,
        @SerializedName("-1")
        FAILED
    }
}
