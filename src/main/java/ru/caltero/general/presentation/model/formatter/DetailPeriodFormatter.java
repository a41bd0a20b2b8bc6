/*
 * Turns a year into a date range that starts on 1 January of that year and ends on 31 December or
 * at the end of the current month, whichever is earlier. The time of day in both dates is the
 * current clock time, since Calendar.set(year, month, day) leaves the hour fields untouched.
 */
package ru.caltero.general.presentation.model.formatter;

import androidx.core.util.Pair;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DetailPeriodFormatter implements Formatter<Integer, Pair<Date, Date>> {

    @Inject
    public DetailPeriodFormatter() {
    }

    @Override
    public Pair<Date, Date> format(Integer year) {
        Calendar srcStartCalendarDate = Calendar.getInstance();
        srcStartCalendarDate.set(year, 0, 1);
        Date startDate = srcStartCalendarDate.getTime();

        srcStartCalendarDate.set(year, 11, 31);
        Date srcEndDate = srcStartCalendarDate.getTime();

        srcStartCalendarDate.setTimeInMillis(System.currentTimeMillis());
        // Moves today to the last day of the current month, so in mid-March the cap is 31 March.
        srcStartCalendarDate.set(Calendar.DAY_OF_MONTH, srcStartCalendarDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date nowDate = srcStartCalendarDate.getTime();

        // A past year keeps 31 December; the current year is cut to the end of this month.
        Date endDate = (nowDate.compareTo(srcEndDate) < 0) ? nowDate : srcEndDate;
        return new Pair<>(startDate, endDate);
    }
}
