/*
 * Response under the shared Response.Status type whose only own data is a bankUrl string, read and
 * written by a plain getter and setter.
 */
package ru.caltero.general.presentation.model.network.data;

public class NewCardResponse extends Response<Response.Status> {
    String bankUrl;

    public String getBankUrl() {
        return bankUrl;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }
}
