/*
 * Uses the device's default locale at each call, so separators follow the current locale; %,.2f
 * rounds the value to two places.
 */
package app.common;

import java.util.Locale;

/**
 * Formats a sum of money with two decimals and grouped thousands, for example 1700.5 gives
 * "1 700,50" in a Russian locale. The caller appends the currency sign.
 */
public class Money {

    public static String format(double value) {
        return String.format(Locale.getDefault(), "%,.2f", value);
    }
}
