/*
 * Types the status of a code request reply, where "1" means SUCCESSFUL and "-1" FAILED.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

public class RequestCodeResponse extends Response<RequestCodeResponse.Status> {

    public enum Status {
        @SerializedName("1")
        SUCCESSFUL,
        @SerializedName("-1")
        FAILED
    }

}
