/*
 * Exposes one public integer constant, value, and nothing else.
 */
package ui.viewer;

public final class IdRes2 {

    public static final int value = 2131558644;

}
