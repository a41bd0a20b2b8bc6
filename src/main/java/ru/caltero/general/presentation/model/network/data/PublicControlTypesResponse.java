/*
 * Models a reply listing public control event types as id and name pairs, carried alongside the
 * shared Response.Status.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class PublicControlTypesResponse extends Response<Response.Status> {

    private List<Element> data;

    /**
     * Unlike the incident list reply, this returns null when the reply carried no data, so callers
     * must check for it.
     */
    public List<Element> getData() {
        return data;
    }

    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Builder
    public static class Element {

        @Getter
        private String typeEventId;

        @Getter
        private String name;

    }

}
