package ru.caltero.general.presentation.model.data;

import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * A paid basket in the payments list. loading is set while its receipt file is being fetched.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class Receipt {

    private ClientType mAbType;
    private String mBasketGuid;
    private Date mBasketPayDate;
    private double mBasketAmount;
    private CheckType mCheckType;
    @Setter
    private boolean mLoading;
}
