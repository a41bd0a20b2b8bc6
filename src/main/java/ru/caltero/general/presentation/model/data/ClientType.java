/*
 * Maps client type codes 1 and 3 onto constants; Gson reads the same codes from their string
 * forms.
 */
package ru.caltero.general.presentation.model.data;

import com.google.gson.annotations.SerializedName;

public enum ClientType {
    @SerializedName("1")
    PHYSICAL(1),
    @SerializedName("3")
    LEGAL(3);

    public int type;

    ClientType(int type) {
        this.type = type;
    }

    /**
     * Returns null instead of throwing for unmatched codes, so getByType(2) yields null.
     */
    public static ClientType getByType(int type) {
        for (ClientType clientType : values()) {
            if (clientType.type == type) {
                return clientType;
            }
        }
        return null;
    }
}
