/*
 * Account deletion reply whose status type, passed to Response, is the nested enum.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import lombok.Builder;
import lombok.ToString;

/**
 * Класс ответа на удаление аккаунта
 */
@Builder
@ToString
public class DeleteAccountResponse extends Response<DeleteAccountResponse.Status> {

    public enum Status {
        /**
         * Gson decodes the raw code "0" as SUCCESS and "-1" as FAILED.
         */
        @SerializedName("0")
        SUCCESS,
        @SerializedName("-1")
        FAILED,
    }

}
