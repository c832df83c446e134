/*
 * Converts between Double amounts and the grouped, comma-decimal text of the payment form; parse
 * undoes format.
 */
package common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Amounts in roubles as the payment form shows them: thousands grouped by spaces, at most two
 * decimals, e.g. 1500.5 is "1 500,5".
 */
public class AmountFormatter {

    public static String format(Double amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator(',');
        // Pattern example: 1234567.891 gives "1 234 567,89", and zero decimals are dropped, so
        // 10.0 gives "10".
        return new DecimalFormat("#,##0.##", symbols).format(amount);
    }

    /**
     * Reads a formatted amount, with or without the " ₽" suffix. Throws NumberFormatException
     * when the rest is not a number.
     */
    public static Double parse(String text) {
        // Strips the rouble sign and the spaces and turns the comma back into a point, so "1 500,5
        // ₽" becomes 1500.5.
        return Double.parseDouble(text.replace("₽", "").replace(" ", "").replace(',', '.').trim());
    }
}
