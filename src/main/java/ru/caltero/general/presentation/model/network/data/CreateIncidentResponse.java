package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Класс ответа на отправку запроса на создание происшествия
 */
@Builder
@Setter
@Getter
public class CreateIncidentResponse extends Response<Response.Status> {

    /**
     * Parsed from the "MessageId" key; renaming the Java field does not affect parsing.
     */
    @SerializedName("MessageId")
    private String messageId;

}
