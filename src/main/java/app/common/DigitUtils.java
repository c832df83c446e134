/*
 * Reads the first character of a string as a decimal digit, so "7ab" gives 7 and "x7" falls back
 * to 0.
 */
package app.common;

import androidx.annotation.NonNull;

public class DigitUtils {

    public static int firstDigit(@NonNull String string) {
        int firstDigit = 0;

        try {
            firstDigit = Integer.parseInt(String.valueOf(string.charAt(0)));
        } catch (NumberFormatException e) {
            // Ignored.
        }

        return firstDigit;
    }
}
