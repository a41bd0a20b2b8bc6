/*
 * Lists balance states, each tied to a numeric id; Gson reads JSON values "1" to "3" into these
 * constants, and getByState maps raw integers back.
 */
package ru.caltero.general.presentation.model.data;

import com.google.gson.annotations.SerializedName;

public enum BalanceState {
    @SerializedName("1")
    DEBTS(1),               //"Долг"
    @SerializedName("2")
    CREDIT(2),              //"Переплата"
    @SerializedName("3")
    INVOICE(3);            // "Авансовый платеж и переплата"

    int id;

    BalanceState(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Scans every constant in turn; an unmatched id such as 4 throws IllegalArgumentException
     * rather than returning null.
     */
    public static BalanceState getByState(int id) {
        for (BalanceState balanceState : values()) {
            if (balanceState.id == id) {
                return balanceState;
            }
        }
        throw new IllegalArgumentException("Incorrect id " + id);
    }
}
