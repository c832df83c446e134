/*
 * Gson model for one scheduled lesson: discipline, type, pair and start and end times, location by
 * place and room names with matching codes, subgroup, teacher details, an optional meeting link
 * and a flag for showing a report button. Every value is read straight from JSON and returned
 * unchanged.
 */
package app.schedule.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lesson {

    @Expose
    @SerializedName("discipline")
    private String discipline;

    /**
     * Code fields such as this one sit beside display names; nothing here checks that a code
     * matches its name.
     */
    @Expose
    @SerializedName("disciplineCode")
    private String disciplineCode;

    /**
     * A primitive boolean, so a missing key leaves it false rather than null, since Gson fills an
     * instance made through the implicit no-argument constructor.
     */
    @Expose
    @SerializedName("isShowReportButton")
    private boolean isShowReportButton;

    @Expose
    @SerializedName("lessonDate")
    private String lessonDate;

    @Expose
    @SerializedName("lessonType")
    private String lessonType;

    @Expose
    @SerializedName("onlineMeetingLink")
    private String onlineMeetingLink;

    /**
     * Kept as a string like the other fields, so no numeric range is enforced.
     */
    @Expose
    @SerializedName("pair")
    private String pair;

    @Expose
    @SerializedName("place")
    private String place;

    @Expose
    @SerializedName("placeCode")
    private String placeCode;

    @Expose
    @SerializedName("placeRoomCode")
    private String placeRoomCode;

    @Expose
    @SerializedName("room")
    private String room;

    @Expose
    @SerializedName("subfacultyCode")
    private String subfacultyCode;

    @Expose
    @SerializedName("subgroup")
    private String subgroup;

    @Expose
    @SerializedName("teacher")
    private String teacher;

    @Expose
    @SerializedName("teacherCode")
    private String teacherCode;

    @Expose
    @SerializedName("teacherMail")
    private String teacherMail;

    /**
     * Start and end times are separate strings with no check that start precedes end.
     */
    @Expose
    @SerializedName("timeStart")
    private String timeStart;

    @Expose
    @SerializedName("timeEnd")
    private String timeEnd;

    public String getDiscipline() {
        return this.discipline;
    }

    public String getDisciplineCode() {
        return this.disciplineCode;
    }

    public String getLessonDate() {
        return this.lessonDate;
    }

    public String getLessonType() {
        return this.lessonType;
    }

    public String getOnlineMeetingLink() {
        return this.onlineMeetingLink;
    }

    public String getPair() {
        return this.pair;
    }

    public String getPlace() {
        return this.place;
    }

    public String getPlaceCode() {
        return this.placeCode;
    }

    public String getPlaceRoomCode() {
        return this.placeRoomCode;
    }

    public String getRoom() {
        return this.room;
    }

    public String getSubfacultyCode() {
        return this.subfacultyCode;
    }

    public String getSubgroup() {
        return this.subgroup;
    }

    public String getTeacher() {
        return this.teacher;
    }

    public String getTeacherCode() {
        return this.teacherCode;
    }

    public String getTeacherMail() {
        return this.teacherMail;
    }

    public String getTimeEnd() {
        return this.timeEnd;
    }

    public String getTimeStart() {
        return this.timeStart;
    }

    /**
     * The getter reuses the is-prefixed field name instead of adding another prefix.
     */
    public boolean isShowReportButton() {
        return this.isShowReportButton;
    }
}
