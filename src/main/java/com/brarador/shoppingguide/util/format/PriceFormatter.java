/*
 * Formats with Locale.US symbols, so the decimal separator is always a dot. DecimalFormat rounds
 * half-even, so 0.125 gives "0.12".
 */
package com.brarador.shoppingguide.util.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PriceFormatter {
    /**
     * At most two decimals, no trailing zeros: 12.50 gives "12.5", 3.0 gives "3".
     */
    public static String format(double price) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }
}
