/*
 * Holds one row of the notification settings list: a time window, a header name, or a
 * subscription. Each public constructor sets one of the three and leaves the other two null, which
 * is what the adapter checks to choose the row type. showProgress is the only mutable field and is
 * set by the adapter to lock a row during an update.
 */
package ru.caltero.general.ui.adapter.notification;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import ru.caltero.general.presentation.model.data.Subscribe;

public class NotificationWrapper {
    public final Dates dates;
    public final String name;
    public final Subscribe subscribe;
    public boolean showProgress;

    public NotificationWrapper(String name) {
        this(null, name, null);
    }

    public NotificationWrapper(Subscribe subscribe) {
        this(null, null, subscribe);
    }

    public NotificationWrapper(Dates dates) {
        this(dates, null, null);
    }

    private NotificationWrapper(Dates dates, String name, Subscribe subscribe) {
        this.dates = dates;
        this.name = name;
        this.subscribe = subscribe;
    }

    /**
     * Holds the mutable start and end of the notification window; the adapter replaces them in
     * place through the setters.
     */
    public static class Dates {
        private static final int DEFAULT_START_HOUR = 8;
        private static final int DEFAULT_END_HOUR = 20;
        public Date timeBegin;
        public Date timeEnd;

        /**
         * The defaults are instants 8 and 20 hours after the epoch (28,800,000 and 72,000,000 ms),
         * so the clock hour they show depends on the formatter's time zone.
         */
        public Dates() {
            timeBegin = new Date(TimeUnit.HOURS.toMillis(DEFAULT_START_HOUR));
            timeEnd = new Date(TimeUnit.HOURS.toMillis(DEFAULT_END_HOUR));
        }

        public Dates(Date timeBegin, Date timeEnd) {
            this.timeBegin = timeBegin;
            this.timeEnd = timeEnd;
        }

        public Date getTimeBegin() {
            return timeBegin;
        }

        public void setTimeBegin(Date timeBegin) {
            this.timeBegin = timeBegin;
        }

        public Date getTimeEnd() {
            return timeEnd;
        }

        public void setTimeEnd(Date timeEnd) {
            this.timeEnd = timeEnd;
        }
    }
}
