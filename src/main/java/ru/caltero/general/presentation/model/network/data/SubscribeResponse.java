/*
 * Wraps a status-bearing server reply whose payload is a list of SubscribeData entries. setData
 * stores the list and getData returns that same reference, which satisfies the DateResponse
 * contract.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.List;

import ru.caltero.general.presentation.model.data.ClientType;

public class SubscribeResponse extends Response<Response.Status> implements DateResponse<List<SubscribeResponse.SubscribeData>> {
    List<SubscribeData> data;

    public void setData(List<SubscribeData> data) {
        this.data = data;
    }

    @Override
    public List<SubscribeData> getData() {
        return data;
    }

    /**
     * Each entry is created through the Lombok builder and read through getters; Lombok adds no
     * setters for these fields.
     */
    @lombok.Getter
    @lombok.Builder
    public static class SubscribeData {
        ClientType clientType;
        String sendPath;
        int groupCode;
        String groupName;
        boolean allowSend;
    }
}
