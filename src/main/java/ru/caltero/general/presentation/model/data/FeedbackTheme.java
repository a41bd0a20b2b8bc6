/*
 * Feedback theme read by Gson from the JSON keys ObjId and ObjValue, built through the Lombok
 * builder.
 */
package ru.caltero.general.presentation.model.data;

import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class FeedbackTheme {
    @SerializedName("ObjId") @Setter private String id;
    @SerializedName("ObjValue") @Setter private String value;

    /**
     * Rendering as text shows the theme's value rather than its id.
     */
    @Override
    public String toString() {
        return value;
    }
}
