package ru.caltero.general.presentation.model.formatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads a date from text; the reverse of DateStringFormatter.
 */
public class StringDateFormatter implements Formatter<String, Date> {

    SimpleDateFormat simpleDateFormat;

    public StringDateFormatter(SimpleDateFormat simpleDateFormat) {
        this.simpleDateFormat = simpleDateFormat;
    }

    /**
     * Null or text that does not match the pattern gives null.
     */
    @Override
    public Date format(String date) {
        if (date == null) {
            return null;
        }
        try {
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
