/*
 * Reads a list of account id strings from the JSON key Data, with a two-value Status where 0 is
 * success and -1 is failure. getData returns the same list as getAccountIds to meet the
 * DateResponse contract. Both return null when Data is absent.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressAccountIdsResponse extends Response<AddressAccountIdsResponse.Status> implements DateResponse<List<String>> {
    @SerializedName("Data")
    private List<String> mAccountIds;

    public void setAccountIds(List<String> mAccountIds) {
        this.mAccountIds = mAccountIds;
    }

    public List<String> getAccountIds() {
        return mAccountIds;
    }

    @Override
    public List<String> getData() {
        return mAccountIds;
    }

    public enum Status {
        @SerializedName("0")
        SUCCESS,
        @SerializedName("-1")
        FAILED;
    }
}
