package ru.caltero.general.presentation.model.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * One cash-register check of a paid basket, for one account.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class ReceiptWithKKT {

    private int mCheckId;
    private ClientType mAbType;
    private String mAbonCode;
    private String mAddress;
}
