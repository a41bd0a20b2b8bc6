/*
 * Renders a date as text relative to today: yesterday, today and tomorrow use string resources
 * with the hour, and other days use the full date and time format. It shares the static formatters
 * in FormatterModule and changes the time zone of HOUR_FORMATTER on each call, so every later user
 * of that formatter sees the default zone. A null date throws from Calendar.setTime.
 */
package ru.caltero.general.presentation.model.formatter;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import ru.caltero.general.R;
import ru.caltero.general.di.modules.FormatterModule;

public class TimeDateStringFormatter implements Formatter<Date, String> {

    Context context;

    public TimeDateStringFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String format(Date src) {
        String resultStr;
        Calendar currentDate = Calendar.getInstance();
        Calendar srcDate = Calendar.getInstance();
        srcDate.setTime(src);

        // The difference in calendar days: 1 is yesterday, 0 is today and -1 is tomorrow. For
        // example, today being day 100 and the source being day 99 gives 1.
        int deltaDate = (int) Math.round((startOfDay(currentDate).getTimeInMillis() - startOfDay(srcDate).getTimeInMillis()) / 86400000.0);

        // Aligns the hour formatter with the zone that srcDate used to compute the day difference,
        // so the printed hour and the chosen day label agree.
        FormatterModule.HOUR_FORMATTER.setTimeZone(srcDate.getTimeZone());

        if (deltaDate == 1) {
            resultStr = context.getString(R.string.yesterday_day_format, FormatterModule.HOUR_FORMATTER.format(src));
        } else if (deltaDate == 0) {
            resultStr = context.getString(R.string.today_day_format, FormatterModule.HOUR_FORMATTER.format(src));
        } else if (deltaDate == -1) {
            resultStr = context.getString(R.string.tomorrow_day_format, FormatterModule.HOUR_FORMATTER.format(src));
        } else {
            String tempDate = FormatterModule.DATE_TIME_FORMAT.format(src);
            // Upper-cases the fourth character of the formatted text and keeps the rest as is; the
            // text must have at least four characters or the substring call throws.
            resultStr = tempDate.substring(0, 3) + Character.toString(tempDate.charAt(3)).toUpperCase() + tempDate.substring(4);
        }
        return resultStr;
    }

    /**
     * Works on a clone so the caller's calendar keeps its time. Midnights across a daylight-saving
     * change are 23 or 25 hours apart, and the rounding in format still gives a whole day, for
     * example 23 / 24 = 0.958, which rounds to 1.
     */
    private static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
