/*
 * Has the same eleven fields as ActItem and differs only in view type, so course work gets its own
 * holder.
 */
package app.ui.list.model;

/**
 * An act row about one student (course work).
 */
public class ActTypeFour extends ActItem {

    public ActTypeFour(String title, String subtitle, String status, String detail, String rank, String info, String owner, String notes, String sum, String hours, String date) {
        super(title, subtitle, status, detail, rank, info, owner, notes, sum, hours, date);
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
