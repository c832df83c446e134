/*
 * Two callback shapes for list rows: one gets only the item, and the nested one also gets the row
 * position.
 */
package app.common;

/**
 * Receives the item of a tapped row.
 */
public interface ItemClickListener<T> {

    void onItemClick(T item);

    /**
     * Receives the item of a tapped row and the row's position.
     */
    interface PositionClickListener<T> {

        void onItemClick(T item, int position);
    }
}
