/*
 * Holds a reply carrying a list of Notification objects under the shared Response.Status type. The
 * list is set once through builder() and build(), since the constructor is package-private, and
 * getData returns that same list to meet DateResponse.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.List;

import lombok.Builder;
import ru.caltero.general.presentation.model.data.Notification;

public class NotificationsResponse extends Response<Response.Status>  implements DateResponse<List<Notification>>{
    /**
     * Stays null when build() runs without a data(...) call, and getData then returns null.
     */
    List<Notification> data;

    @Builder
    NotificationsResponse(List<Notification> data) {
        this.data = data;
    }

    public static NotificationsResponseBuilder builder() {
        return new NotificationsResponseBuilder();
    }

    @Override
    public List<Notification> getData() {
        return data;
    }

    public static class NotificationsResponseBuilder {
        private List<Notification> data;

        NotificationsResponseBuilder() {
        }

        /**
         * Keeps the caller's list reference, so the built response shares that list instead of
         * holding a copy.
         */
        public NotificationsResponseBuilder data(List<Notification> data) {
            this.data = data;
            return this;
        }

        public NotificationsResponse build() {
            return new NotificationsResponse(data);
        }

        @Override
        public String toString() {
            return "NotificationsResponse.NotificationsResponseBuilder(data=" + this.data + ")";
        }
    }
}
