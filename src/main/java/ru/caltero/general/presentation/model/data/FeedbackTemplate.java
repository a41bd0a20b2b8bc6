/*
 * Feedback template read by Gson from the JSON keys ObjId, ObjName, Foreword and ObjValue, with a
 * package-level constructor behind the Lombok builder.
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
public class FeedbackTemplate {
    @SerializedName("ObjId") @Setter private String id;
    @SerializedName("ObjName") @Setter private String name;
    @SerializedName("Foreword") @Setter private String foreword;
    @SerializedName("ObjValue") @Setter private String value;

    /**
     * Rendering as text shows the template's name; a null name yields null.
     */
    @Override
    public String toString() {
        return name;
    }
}
