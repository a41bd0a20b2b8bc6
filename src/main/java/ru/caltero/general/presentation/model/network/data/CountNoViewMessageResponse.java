/*
 * Reads an unread-message count under the key msgNoViwedCount; when the key is absent the count
 * stays 0.
 */
package ru.caltero.general.presentation.model.network.data;

public class CountNoViewMessageResponse extends Response<Response.Status> {
    private int msgNoViwedCount;

    public int getMsgNoViwedCount() {
        return this.msgNoViwedCount;
    }
}
