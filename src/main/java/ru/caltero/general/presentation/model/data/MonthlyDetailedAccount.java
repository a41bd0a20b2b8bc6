package ru.caltero.general.presentation.model.data;

import java.util.Date;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * The products' details of one month of an account statement. Sorts by month, earliest first.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class MonthlyDetailedAccount implements Comparable<MonthlyDetailedAccount> {

    private Date mDate;
    private List<DetailedProduct> mDetailedProducts;

    @Override
    public int compareTo(MonthlyDetailedAccount other) {
        return mDate.compareTo(other.mDate);
    }
}
