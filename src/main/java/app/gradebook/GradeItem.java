/*
 * Wraps one Grade as a list row of type TYPE_ITEM so the grade list adapter can draw it.
 */
package app.gradebook;

import ru.zalrenix.mobileportal.gradebook.payload.Grade;

public class GradeItem extends ListItem {
    Grade grade;

    public GradeItem(Grade grade) {
        this.grade = grade;
    }

    @Override
    public int getType() {
        return ListItem.TYPE_ITEM;
    }

    public Grade getGrade() {
        return grade;
    }
}
