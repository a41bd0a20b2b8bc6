/*
 * A Dagger module that wraps static SimpleDateFormat patterns in formatter objects and tells
 * same-typed bindings apart with @Named keys. DateStringFormatter has four named bindings and
 * StringDateFormatter has two, so an injection site must use the matching KEY_ constant. Each
 * provide call returns a new wrapper, but every wrapper of a given pattern shares that one static
 * SimpleDateFormat.
 */
package ru.caltero.general.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.inject.Named;

import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.model.formatter.DecimalFormatter;
import ru.caltero.general.presentation.model.formatter.DigitsSlotFormatter;
import ru.caltero.general.presentation.model.formatter.StringDateFormatter;
import ru.caltero.general.presentation.model.formatter.TimeDateStringFormatter;

@Module
public class FormatterModule {

    private static final String TAG = "FormatterModule";

    /**
     * HOUR_FORMATTER and TIME_FORMATTER use the same pattern, but only TIME_FORMATTER is switched
     * to UTC below. HOUR_FORMATTER keeps the default time zone.
     */
    public static SimpleDateFormat HOUR_FORMATTER = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * No Locale is passed, so month names from MMMM and MMM follow the default locale.
     */
    public static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("dd MMMM HH:mm");
    public static SimpleDateFormat DAY_MONTH_YEAR_FORMAT = new SimpleDateFormat("dd MMM yyyy");

    static {
        // The static block runs after the field initializers above it, in textual order. From then
        // on, an instant at midnight UTC formats as 00:00 through TIME_FORMATTER on any device.
        TIME_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Has no zone or fraction part, so text is formatted and parsed in the default time zone.
     */
    public static SimpleDateFormat PAGINATION_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    public final static String KEY_DATE = "FormatterModuleKEY_DATE";
    public final static String KEY_DAY_MONTH_YEAR = "FormatterModuleKEY_DAY_MONTH_YEAR";
    public final static String KEY_PAGINATION_FORMAT = "FormatterModuleKEY_PAGINATION_FORMAT";
    public final static String KEY_TIME = "FormatterModuleKEY_TIME";

    @Provides
    @Named(KEY_DATE)
    public DateStringFormatter provideDateFormatter(){
        return new DateStringFormatter(DATE_FORMAT);
    }

    @Provides
    @Named(KEY_DAY_MONTH_YEAR)
    public DateStringFormatter provideMonthYearFormatter(){
        return new DateStringFormatter(DAY_MONTH_YEAR_FORMAT);
    }

    @Provides
    @Named(KEY_PAGINATION_FORMAT)
    public DateStringFormatter providePaginationFormatter(){
        return new DateStringFormatter(PAGINATION_FORMAT);
    }

    /**
     * Shares the PAGINATION_FORMAT instance with the DateStringFormatter above, in the opposite
     * direction, from string to date.
     */
    @Provides
    @Named(KEY_PAGINATION_FORMAT)
    public StringDateFormatter provideStringPaginationFormatter() {
        return new StringDateFormatter(PAGINATION_FORMAT);
    }

    @Provides
    @Named(KEY_TIME)
    public DateStringFormatter provideUtcTimeFormatter(){
        // The only binding backed by the UTC time formatter. HOUR_FORMATTER is not exposed through
        // any binding here.
        return new DateStringFormatter(TIME_FORMATTER);
    }

    @Provides
    @Named(KEY_TIME)
    public StringDateFormatter provideStringTimeFormatter(){
        return new StringDateFormatter(TIME_FORMATTER);
    }

    @Provides
    public TimeDateStringFormatter provideTimeDateStringFormatter(Context context){
        return new TimeDateStringFormatter(context);
    }

    @Provides
    public DecimalFormatter provideDecimalFormatter(){
        return new DecimalFormatter();
    }

    @Provides
    public DigitsSlotFormatter provideDigitsSlotFormatter(){
        return new DigitsSlotFormatter();
    }

}
