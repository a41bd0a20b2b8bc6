/*
 * Request body for creating an incident, filled through the Lombok builder and turned into JSON by
 * Gson; two fields are sent under custom keys.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Класс отправляемого запроса на создание происшествия
 */
@Builder
@Setter
@Getter
public class CreateIncidentRequest {

    private long loginId;
    private String subject;
    private String description;
    private double longitude;
    private double latitude;
    private String address;
    private String typeEventId;

    /**
     * Sent under the JSON key FIO; the Java name fullName is used only in code.
     */
    @SerializedName("FIO")
    private String fullName;

    @SerializedName("EMail")
    private String email;

}
