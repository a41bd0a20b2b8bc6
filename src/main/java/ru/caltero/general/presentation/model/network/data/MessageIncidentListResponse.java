/*
 * Incident thread mapped by Gson: annotated fields take the named JSON keys, the others follow
 * Gson's field naming; Lombok adds getters and setters for all fields.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import ru.caltero.general.presentation.model.data.File;
import ru.caltero.general.presentation.model.data.IncidentMessage;

@Setter
@Getter
public class MessageIncidentListResponse extends Response<Response.Status> {
    @SerializedName("IncidentId")
    String subjectId;

    @SerializedName("Subject")
    String name;

    /**
     * Gson parses this key into a Date, so its text must match the date format Gson is set up
     * with.
     */
    @SerializedName("DateCreate")
    private Date lastMessageTime;

    private String address;

    private boolean notViewed;

    private boolean closed;

    List<IncidentMessage> messages;

    List<File> files;
}
