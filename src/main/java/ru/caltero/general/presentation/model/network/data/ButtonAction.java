/*
 * Maps the numeric JSON codes 0 to 3 to the action a button triggers.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

public enum ButtonAction {
    @SerializedName("0")
    NOTHING,
    @SerializedName("1")
    LOGOUT,
    @SerializedName("2")
    DEACTIVATE_BUTTONS,
    @SerializedName("3")
    COPY_TEXT;
}
