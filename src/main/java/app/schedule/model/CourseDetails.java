/*
 * Room entity for one lesson's details: place, time, teacher, comment and an optional meeting
 * link. DayWithLessons loads these rows by matching their date column against its day value, so
 * both sides must write the date string in the same format. Values arrive through the constructor
 * and are exposed only by getters.
 */
package app.schedule.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class CourseDetails {
    @PrimaryKey(autoGenerate = true)
    public int id = 0;
    /**
     * Final and stored under the default column name date, the entityColumn DayWithLessons joins
     * on.
     */
    private final String date;
    /**
     * A public nullable Long, so a row may have no timestamp.
     */
    @ColumnInfo(name = "timestamp")
    public Long timestamp;
    private String groupName;
    private String room;
    private String startTime;
    private String subject;
    private String lessonType;
    private String building;
    @ColumnInfo(name = "teacher_code")
    private String teacherCode;
    private String endTime;
    private String comment;
    @ColumnInfo(name = "teacher_mail")
    private String teacherMail;
    @ColumnInfo(name = "online_meeting_link")
    private String onlineMeetingLink;

    /**
     * Parameter order differs from field order (room and subject first, comment last), and most
     * parameters are Strings, so callers must follow this signature and not the field list.
     */
    public CourseDetails(String room, String subject, String date, Long timestamp, String groupName, String startTime, String endTime, String lessonType,
                         String building, String teacherCode, String onlineMeetingLink, String teacherMail, String comment) {
        this.room = room;
        this.subject = subject;
        this.date = date;
        this.timestamp = timestamp;
        this.groupName = groupName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lessonType = lessonType;
        this.building = building;
        this.teacherCode = teacherCode;
        this.onlineMeetingLink = onlineMeetingLink;
        this.teacherMail = teacherMail;
        this.comment = comment;
    }

    public String getSubject(){
        return subject;
    }

    public String getStartTime(){
        return startTime;
    }

    public String getLessonType() {
        return lessonType;
    }

    public String getDate() {
        return date;
    }

    public String getOnlineMeetingLink() {
        return onlineMeetingLink;
    }

    public String getRoom() {
        return room;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getBuilding() {
        return building;
    }

    public String getTeacherCode() {
        return teacherCode;
    }

    public String getTeacherMail() {
        return teacherMail;
    }

    public String getComment() {
        return comment;
    }

    public String getEndTime() {
        return endTime;
    }
}
