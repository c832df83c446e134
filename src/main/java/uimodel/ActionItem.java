/*
 * Immutable list row, filled once through the constructor. The adapter reads it through getters
 * that rename fields for display: the title is the name, the course name is the detail, the
 * description is the note and the URL is the link.
 */
package uimodel;

import app.schedule.model.CourseType;

/**
 * A Moodle course row: its button opens the course link.
 */
public class ActionItem implements ListItem {
    private final int id;
    private final String title;
    private final String buttonLabel;
    private final String dateStart;
    private final String dateEnd;
    private final String description;
    private final String courseUrl;
    private final String courseName;
    private final CourseType type;
    private final boolean showDescription;

    public ActionItem(int id, String title, String buttonLabel, String dateStart, String dateEnd, String description,
                      String courseUrl, String courseName, CourseType type, boolean showDescription) {
        this.id = id;
        this.title = title;
        this.buttonLabel = buttonLabel;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.description = description;
        this.courseUrl = courseUrl;
        this.courseName = courseName;
        this.type = type;
        this.showDescription = showDescription;
    }

    public String getName() {
        return title;
    }

    /**
     * The note is shown only when this flag is set; getNote returns the description either way.
     */
    public boolean isNoteVisible() {
        return showDescription;
    }

    public String getNote() {
        return description;
    }

    public String getStartDate() {
        return dateStart;
    }

    public String getEndDate() {
        return dateEnd;
    }

    public String getDetail() {
        return courseName;
    }

    public String getLink() {
        return courseUrl;
    }

    public String getButtonText() {
        return buttonLabel;
    }

    @Override
    public int getViewType() {
        // Fixed view type 1, the action holder in ListItem's mapping. Changing it sends this row
        // to a different holder.
        return 1;
    }
}
