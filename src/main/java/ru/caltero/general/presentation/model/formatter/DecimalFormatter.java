package ru.caltero.general.presentation.model.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import ru.caltero.general.presentation.model.formatter.params.DecimalFormatterParams;

/**
 * Money amounts with two decimals, a decimal comma and spaces between thousands, whatever the
 * device locale: 1234.5 gives "1 234,50", or "+ 1 234,50" when the sign is forced. Zero is
 * always "0,00".
 */
public class DecimalFormatter implements Formatter<DecimalFormatterParams, String> {

    private static final String ZERO = "0,00";

    private final DecimalFormat mUsualFormat = new DecimalFormat("#,##0.00");
    private final DecimalFormat mAlwaysSignedFormat = new DecimalFormat("+ #,##0.00;- #");

    public DecimalFormatter() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator(' ');
        mUsualFormat.setDecimalFormatSymbols(symbols);
        mAlwaysSignedFormat.setDecimalFormatSymbols(symbols);
    }

    @Override
    public String format(DecimalFormatterParams params) {
        if (params.getNumber() == 0) {
            return ZERO;
        }
        return (params.isAlwaysSigned() ? mAlwaysSignedFormat : mUsualFormat).format(params.getNumber());
    }
}
