/*
 * Reads a list of CardInfo items under the key data, with the shared Response.Status. getData
 * returns null when that key is absent.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.List;

import ru.caltero.general.presentation.model.data.CardInfo;

public class CardsResponse extends Response<Response.Status> {
    private List<CardInfo> data;

    public void setData(List<CardInfo> data) {
        this.data = data;
    }

    public List<CardInfo> getData() {
        return this.data;
    }
}
