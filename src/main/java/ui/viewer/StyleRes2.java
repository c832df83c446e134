/*
 * Exposes two public integer constants, firstValue and secondValue, and nothing else.
 */
package ui.viewer;

public final class StyleRes2 {

    public static final int firstValue = 2132083005;
    public static final int secondValue = 2132083006;

}
