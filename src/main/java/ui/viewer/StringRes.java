/*
 * Holds one integer constant; ImageViewer passes it to Context.getString as a string resource id
 * for its log tag.
 */
package ui.viewer;

public final class StringRes {

    public static final int value = 2132017280;

}
