/*
 * Models a reply listing public control incidents, each with a subject, timestamps, coordinates
 * and a not-viewed flag, carried alongside the shared Response.Status.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class PublicControlListResponse extends Response<Response.Status> {

    private List<Element> data;

    /**
     * Returns an empty list when the reply had no data, so callers can iterate without a null
     * check; a non-null list is returned as is.
     */
    public List<Element> getData() {
        return data == null ? Collections.emptyList() : data;
    }

    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Builder
    public static class Element {

        @Getter
        private String incidentId;

        @Getter
        private String subject;

        /**
         * Binds to the JSON key spelled exactly "LastMesageTime"; changing this string stops that
         * field from being parsed.
         */
        @SerializedName("LastMesageTime")
        @Getter
        private Date lastMessageTime;

        @Getter
        private Date dateCreate;

        @Getter
        private double longitude;

        @Getter
        private double latitude;

        @Getter
        private boolean notViewed;

    }

}
