/*
 * Types the status of an account rename reply; Gson maps the code "0" to SUCCESS and "-1" to
 * FAILED.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.ToString;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@ToString
public class RenameAccountResponse extends Response<RenameAccountResponse.Status> {

    public enum Status {
        @SerializedName("0")
        SUCCESS,
        @SerializedName("-1")
        FAILED
    }

}
