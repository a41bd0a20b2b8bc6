/*
 * Builds the app's Gson instance along with the Date deserializer and serializer it uses.
 * provideGson receives the two Date adapters as dependencies and registers them, so every Date
 * field goes through them. @Singleton keeps one instance of each per component.
 */
package ru.caltero.general.di.modules;

import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import dagger.Provides;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.inject.Singleton;

/**
 * Dagger module for Google Json (GSON)
 */
@dagger.Module
public class GsonModule {

    @Singleton
    @Provides
    Gson provideGson(JsonDeserializer<Date> deserializer, JsonSerializer<Date> serializer) {
        return new GsonBuilder()
                .setFieldNamingStrategy(field -> {
                    // Upper camel case turns a field such as mAccountId into MAccountId. The
                    // second character, A here, is uppercase, so the leading M is dropped, giving
                    // AccountId. A field called max becomes Max, and the M stays because a is
                    // lowercase. A digit also passes the check, so m1Value becomes 1Value.
                    String name = FieldNamingPolicy.UPPER_CAMEL_CASE.translateName(field);
                    String c = name.substring(1, 2);
                    if (name.startsWith("M") && c.equals(c.toUpperCase())) {
                        return name.substring(1, name.length());
                    }
                    return name;
                })
                .registerTypeAdapter(Date.class, deserializer)
                .registerTypeAdapter(Date.class, serializer)
                .create();
    }

    @Singleton
    @Provides
    JsonDeserializer<Date> provideDateDeserializer() {
        // Order matters because parse reads from the start of the text and ignores anything left
        // over. If the pattern without milliseconds came before the one with .SSS, a value like
        // 2020-01-15 10:00:00.123 would match it and silently lose the milliseconds.
        String[] DATE_FORMATS = new String[] {
                "MM/dd/yyyy",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss.SSS",
                "yyyy-MM-dd HH:mm:ss",
                "HH:mm:ss"
        };

        return (json, typeOfT, context) -> {
            // An empty string deserializes to a null Date instead of an error.
            if (TextUtils.isEmpty(json.getAsString())) {
                return null;
            }

            for (String format : DATE_FORMATS) {
                try {
                    // A new SimpleDateFormat is created on every attempt, so the single shared
                    // lambda holds no mutable formatter across calls. No time zone is set, so the
                    // device default applies. Text such as 2020-01-15 10:00:00 fails the T pattern
                    // at position 10 and the .SSS pattern at the end, then matches the fourth
                    // pattern.
                    return new SimpleDateFormat(format, Locale.UK).parse(json.getAsString());
                } catch (ParseException e) {
                    // ignore
                }
            }
            // Reached only when every pattern fails; the message lists the accepted patterns.
            throw new JsonParseException("Unparsable date: \"" + json.getAsString()
                    + "\". Supported formats: " + Arrays.toString(DATE_FORMATS));
        };
    }

    @Singleton
    @Provides
    JsonSerializer<Date> provideDateSerializer() {
        // Writes dates without milliseconds in the same pattern as the second deserializer entry,
        // so written values read back through that branch.
        return (date, type, context) -> new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).format(date));
    }
}
