/*
 * Immutable holder of a course's title, id and month dates. The constructor keeps the dates list
 * it is given rather than a copy, so any later change the caller makes to that list shows through
 * getDates.
 */
package app.viewmodel;

import java.util.List;

/**
 * A course (organization) of the teacher's acts and the months it has acts for, oldest first.
 */
public class CourseGroup {

    private final String title;
    private final String id;
    private final List<String> dates;

    public CourseGroup(String title, String id, List<String> dates) {
        this.title = title;
        this.id = id;
        this.dates = dates;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    /** The month dates as the server gives them (yyyy-MM-dd'T'HH:mm:ss strings). */
    public List<String> getDates() {
        return dates;
    }
}
