/*
 * Maps check type codes 0 and 1 onto constants; Gson reads the same codes from their string forms.
 */
package ru.caltero.general.presentation.model.data;

import com.google.gson.annotations.SerializedName;

public enum CheckType {
    @SerializedName("0")
    WITHOUT_KKT(0),
    @SerializedName("1")
    WITH_KKT(1);

    public int type;

    CheckType(int type) {
        this.type = type;
    }

    /**
     * Returns null instead of throwing for unmatched codes, so getByType(2) yields null.
     */
    public static CheckType getByType(int type) {
        for (CheckType checkType : values()) {
            if (checkType.type == type) {
                return checkType;
            }
        }
        return null;
    }
}
