/*
 * Room entity for one scheduled lesson as a single flat row: date and timestamp, group, place,
 * pair number, subject, teacher and meeting details. DateWithLessons collects these rows through
 * the lesson_date column. All fields are public and mutable; the getters only read them back.
 */
package app.schedule.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ScheduleLesson {
    /**
     * Starts at 0 so Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id = 0;
    /**
     * Join key for DateWithLessons; a lesson appears under a date only when the strings match
     * exactly.
     */
    @ColumnInfo(name = "lesson_date")
    public String lessonDate;
    @ColumnInfo(name = "lesson_timestamp")
    public Long lessonTimestamp;
    public String groupName;
    public String title;
    @ColumnInfo(name = "place_code")
    public String placeCode;
    @ColumnInfo(name = "place_room_code")
    public String placeRoomCode;
    public String name;
    /**
     * A primitive int column, so it is never null and defaults to 0.
     */
    @ColumnInfo(name = "number_pair")
    public int numberPair;
    /**
     * Three columns in one declaration; without ColumnInfo they take the field names as column
     * names.
     */
    public String subjectName,
            remark,
            teacherName;
    @ColumnInfo(name = "subgroup")
    public String subgroup;
    @ColumnInfo(name = "discipline_code")
    public String disciplineCode;
    @ColumnInfo(name = "lesson_type")
    public String lessonType;
    @ColumnInfo(name = "time_start")
    public String timeStart;
    @ColumnInfo(name = "time_end")
    public String timeEnd;
    @ColumnInfo(name = "teacher_code")
    public String teacherCode;
    @ColumnInfo(name = "department_code")
    public String departmentCode;
    @ColumnInfo(name = "teacher_mail")
    public String teacherMail;
    @ColumnInfo(name = "online_meeting_link")
    public String onlineMeetingLink;
    /**
     * The column keeps the is prefix while the field drops it, so raw SQL must refer to
     * isShowReportButton.
     */
    @ColumnInfo(name = "isShowReportButton")
    public boolean showReportButton;

    /**
     * Twenty-one parameters in an order unlike the field order (timestamp first, subgroup last);
     * many neighbours are Strings, so swapped arguments still compile.
     */
    public ScheduleLesson(Long lessonTimestamp, String title, String name, String lessonDate, String placeCode, String groupName,
                          int numberPair, String subjectName, String placeRoomCode, String departmentCode,
                          String teacherName, String disciplineCode, String lessonType, String remark, String teacherCode,
                          String onlineMeetingLink, String teacherMail, String timeStart, String timeEnd, boolean showReportButton,
                          String subgroup) {
        this.lessonTimestamp = lessonTimestamp;
        this.title = title;
        this.name = name;
        this.lessonDate = lessonDate;
        this.placeCode = placeCode;
        this.groupName = groupName;
        this.numberPair = numberPair;
        this.subjectName = subjectName;
        this.placeRoomCode = placeRoomCode;
        this.departmentCode = departmentCode;
        this.teacherName = teacherName;
        this.disciplineCode = disciplineCode;
        this.lessonType = lessonType;
        this.remark = remark;
        this.teacherCode = teacherCode;
        this.onlineMeetingLink = onlineMeetingLink;
        this.teacherMail = teacherMail;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.showReportButton = showReportButton;
        this.subgroup = subgroup;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public String getLessonType() {
        return lessonType;
    }

    public String getOnlineMeetingLink() {
        return onlineMeetingLink;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getTitle() {
        return title;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public String getPlaceRoomCode() {
        return placeRoomCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubgroup() {
        return subgroup;
    }

    public String getRemark() {
        return remark;
    }

    public String getTeacherCode() {
        return teacherCode;
    }

    public String getTeacherMail() {
        return teacherMail;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    /**
     * Getter named after the column rather than the field.
     */
    public boolean isShowReportButton() {
        return showReportButton;
    }
}
