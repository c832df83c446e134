/*
 * Base for list rows; getType tells the adapter which row kind to draw.
 */
package app.gradebook;

public abstract class ListItem {
    public static final int TYPE_SECTION = 0;
    public static final int TYPE_ITEM = 1;

    public abstract int getType();
}
