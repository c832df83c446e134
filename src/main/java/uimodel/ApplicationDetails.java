/*
 * Immutable lesson row that can be rebuilt from a JSON string, including its nested
 * ScheduleLesson. Its getters rename fields for the shared row layout: teacher as subtitle, place
 * as address, lesson type as status and group as note. Two flags decide visibility: showGroup for
 * the group note and showReport for the footer.
 */
package uimodel;

import app.schedule.model.ScheduleLesson;

import com.google.gson.Gson;

/**
 * A lesson row. Its footer opens the change application, which gets this object as JSON.
 */
public class ApplicationDetails implements ListItem {
    private final int id;
    private final String title;
    private final String lessonDate;
    private final String time;
    private final String place;
    private final String groupName;
    private final String teacherName;
    private final String lessonType;
    private final String room;
    private final String link;
    private final String teacherMail;
    private final boolean showReport;
    private final boolean showGroup;
    private final String subgroup;
    private final ScheduleLesson lesson;

    public ApplicationDetails(int id, String title, String lessonDate, String time, String place, String groupName,
                              String teacherName, String lessonType, String room, String link, String teacherMail,
                              boolean showReport, boolean showGroup, String subgroup, ScheduleLesson lesson) {
        this.id = id;
        this.title = title;
        this.lessonDate = lessonDate;
        this.time = time;
        this.place = place;
        this.groupName = groupName;
        this.teacherName = teacherName;
        this.lessonType = lessonType;
        this.room = room;
        this.link = link;
        this.teacherMail = teacherMail;
        this.showReport = showReport;
        this.showGroup = showGroup;
        this.subgroup = subgroup;
        this.lesson = lesson;
    }

    /**
     * Gson fills a new instance by reflection rather than through the constructor, so the JSON
     * keys must match these field names. A key that is absent leaves its field null, false or 0.
     */
    public static ApplicationDetails fromJson(String json) {
        return new Gson().fromJson(json, ApplicationDetails.class);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return title;
    }

    /**
     * getName and getTitle both return the title, so callers using either name read the same
     * value.
     */
    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return teacherName;
    }

    public String getAddress() {
        return place;
    }

    public String getRoom() {
        return room;
    }

    public String getStatus() {
        return lessonType;
    }

    public boolean isNoteVisible() {
        return showGroup;
    }

    public String getNote() {
        return groupName;
    }

    public String getTime() {
        return time;
    }

    public String getDateLabel() {
        // Joins date and time with a bullet: 12.03 and 10:00 give 12.03 • 10:00. A null part
        // prints as the text null.
        return lessonDate + " • " + time;
    }

    public String getDate() {
        return lessonDate;
    }

    public String getExtra() {
        return subgroup;
    }

    public String getLink() {
        return link;
    }

    public boolean isFooterVisible() {
        return showReport;
    }

    public ScheduleLesson getLesson() {
        return lesson;
    }

    @Override
    public int getViewType() {
        // Fixed view type 0, the application details holder in ListItem's mapping.
        return 0;
    }
}
