/*
 * Carries the fields of a request that links an account to a login, turned into JSON by Gson.
 * Values arrive in two ways: the nested builder gathers them and hands all eleven to the
 * package-private constructor in one call, or the setters change an existing instance. Six fields
 * carry @SerializedName keys such as Fnum and HouseNum. The other five keep their Java field names
 * as JSON keys unless the Gson instance sets a naming policy. Nothing here checks or normalizes a
 * value, and toString reads everything back through the getters.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

public class AddAccountRequest {

    /**
     * Primitive, so it is never null. When neither the builder nor setLoginId supplies it, it is
     * 0, and with default naming it is still written to the JSON as mLoginId: 0.
     */
    private long mLoginId;
    @SerializedName("Fnum")
    private String mAccountId;
    @SerializedName("Name")
    private String mFirstName;
    /**
     * The Java name and the JSON key differ: mSecondName is sent as Patronymic, and mThirdName
     * below is sent as Surname. The setters and getters follow the Java field, not the key.
     */
    @SerializedName("Patronymic")
    private String mSecondName;
    @SerializedName("Surname")
    private String mThirdName;
    private String mCityId;
    private String mCity;
    private String mStreet;
    @SerializedName("HouseNum")
    private String mHouse;
    @SerializedName("FlatNum")
    private String mFlat;
    /**
     * Kept as a String, not a boolean, so whatever text is set is sent unchanged.
     */
    private String mSiteFlag;

    public void setAccountId(String mAccountId) {
        this.mAccountId = mAccountId;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public void setCityId(String mCityId) {
        this.mCityId = mCityId;
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public void setFlat(String mFlat) {
        this.mFlat = mFlat;
    }

    public void setHouse(String mHouse) {
        this.mHouse = mHouse;
    }

    public void setLoginId(long mLoginId) {
        this.mLoginId = mLoginId;
    }

    public void setSecondName(String mSecondName) {
        this.mSecondName = mSecondName;
    }

    public void setSiteFlag(String mSiteFlag) {
        this.mSiteFlag = mSiteFlag;
    }

    public void setStreet(String mStreet) {
        this.mStreet = mStreet;
    }

    public void setThirdName(String mThirdName) {
        this.mThirdName = mThirdName;
    }

    @Override
    public String toString() {
        // Reads through the getters, so a null String prints as the text null and an unset login
        // id prints as 0.
        return "AddAccountRequest(mLoginId=" + this.getLoginId() + ", mAccountId=" + this.getAccountId() + ", mFirstName=" + this.getFirstName() + ", mSecondName=" + this.getSecondName() + ", mThirdName=" + this.getThirdName() + ", mCityId=" + this.getCityId() + ", mCity=" + this.getCity() + ", mStreet=" + this.getStreet() + ", mHouse=" + this.getHouse() + ", mFlat=" + this.getFlat() + ", mSiteFlag=" + this.getSiteFlag() + ")";
    }

    /**
     * Package-private, so code outside this package gets instances through builder(). The argument
     * order must match the call in build(): nine adjacent String parameters would swap without any
     * compiler error.
     */
    AddAccountRequest(long mLoginId, String mAccountId, String mFirstName, String mSecondName, String mThirdName, String mCityId, String mCity, String mStreet, String mHouse, String mFlat, String mSiteFlag) {
        this.mLoginId = mLoginId;
        this.mAccountId = mAccountId;
        this.mFirstName = mFirstName;
        this.mSecondName = mSecondName;
        this.mThirdName = mThirdName;
        this.mCityId = mCityId;
        this.mCity = mCity;
        this.mStreet = mStreet;
        this.mHouse = mHouse;
        this.mFlat = mFlat;
        this.mSiteFlag = mSiteFlag;
    }

    public static AddAccountRequestBuilder builder() {
        return new AddAccountRequestBuilder();
    }

    public long getLoginId() {
        return mLoginId;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getSecondName() {
        return mSecondName;
    }

    public String getThirdName() {
        return mThirdName;
    }

    public String getCityId() {
        return mCityId;
    }

    public String getCity() {
        return mCity;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getHouse() {
        return mHouse;
    }

    public String getFlat() {
        return mFlat;
    }

    public String getSiteFlag() {
        return mSiteFlag;
    }

    /**
     * Mutable and reusable. Each build() makes a new request from the current values, so changing
     * one field and building again gives a second request that shares all the other values.
     */
    public static class AddAccountRequestBuilder {
        private long loginId;
        private String accountId;
        private String firstName;
        private String secondName;
        private String thirdName;
        private String cityId;
        private String city;
        private String street;
        private String house;
        private String flat;
        private String siteFlag;

        AddAccountRequestBuilder() {
        }

        public AddAccountRequestBuilder accountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public AddAccountRequest build() {
            return new AddAccountRequest(loginId, accountId, firstName, secondName, thirdName, cityId, city, street, house, flat, siteFlag);
        }

        public AddAccountRequestBuilder city(String city) {
            this.city = city;
            return this;
        }

        public AddAccountRequestBuilder cityId(String cityId) {
            this.cityId = cityId;
            return this;
        }

        public AddAccountRequestBuilder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public AddAccountRequestBuilder flat(String flat) {
            this.flat = flat;
            return this;
        }

        public AddAccountRequestBuilder house(String house) {
            this.house = house;
            return this;
        }

        /**
         * If this is never called, the built request carries login id 0.
         */
        public AddAccountRequestBuilder loginId(long loginId) {
            this.loginId = loginId;
            return this;
        }

        public AddAccountRequestBuilder secondName(String secondName) {
            this.secondName = secondName;
            return this;
        }

        public AddAccountRequestBuilder siteFlag(String siteFlag) {
            this.siteFlag = siteFlag;
            return this;
        }

        public AddAccountRequestBuilder street(String street) {
            this.street = street;
            return this;
        }

        public AddAccountRequestBuilder thirdName(String thirdName) {
            this.thirdName = thirdName;
            return this;
        }

        @Override
        public String toString() {
            return "AddAccountRequest.AddAccountRequestBuilder(loginId=" + this.loginId + ", accountId=" + this.accountId + ", firstName=" + this.firstName + ", secondName=" + this.secondName + ", thirdName=" + this.thirdName + ", cityId=" + this.cityId + ", city=" + this.city + ", street=" + this.street + ", house=" + this.house + ", flat=" + this.flat + ", siteFlag=" + this.siteFlag + ")";
        }
    }
}
