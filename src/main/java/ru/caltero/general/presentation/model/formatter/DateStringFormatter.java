/*
 * Formats a Date with the SimpleDateFormat given to the constructor, and returns null for a null
 * date instead of formatting it.
 */
package ru.caltero.general.presentation.model.formatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateStringFormatter implements Formatter<Date, String> {

    SimpleDateFormat simpleDateFormat;

    public DateStringFormatter(SimpleDateFormat simpleDateFormat) {
        this.simpleDateFormat = simpleDateFormat;
    }

    @Override
    public String format(Date date) {
        if (date == null){
            return null;
        }
        return simpleDateFormat.format(date);
    }
}
