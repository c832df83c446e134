/*
 * Immutable exam row read by the adapter through getters that rename its fields: subject as name,
 * teacher mail as info, building as address and lesson type as status.
 */
package uimodel;

/**
 * An exam row. The group is shown only when showGroup is set.
 */
public class EventItem implements ListItem {
    private final String room;
    private final String subject;
    private final String groupName;
    private final String startTime;
    private final String endTime;
    private final String lessonType;
    private final String building;
    private final String link;
    private final String teacherMail;
    /**
     * getTime returns this preformatted text as given; it is not built from startTime and endTime.
     */
    private final String time;
    private final boolean showGroup;

    public EventItem(String room, String subject, String groupName, String startTime, String endTime, String lessonType,
                     String building, String link, String teacherMail, String time, boolean showGroup) {
        this.room = room;
        this.subject = subject;
        this.groupName = groupName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lessonType = lessonType;
        this.building = building;
        this.link = link;
        this.teacherMail = teacherMail;
        this.time = time;
        this.showGroup = showGroup;
    }

    public String getName() {
        return subject;
    }

    public String getSubtitle() {
        // Returns null instead of the group when showGroup is false, so callers see a null
        // subtitle for rows that hide the group.
        return showGroup ? groupName : null;
    }

    public String getInfo() {
        return teacherMail;
    }

    public String getAddress() {
        return building;
    }

    public String getRoom() {
        return room;
    }

    public String getStatus() {
        return lessonType;
    }

    public String getTime() {
        return time;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int getViewType() {
        // Fixed view type 2, the event holder in ListItem's mapping.
        return 2;
    }
}
