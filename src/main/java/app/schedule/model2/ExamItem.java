/*
 * Gson model for a single exam entry: discipline, form, type, date and time strings, where it
 * takes place, and the teacher's name, code and mail, exposed through plain getters with no
 * parsing.
 */
package app.schedule.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamItem {

    @Expose
    @SerializedName("discipline")
    private String discipline;

    @Expose
    @SerializedName("form")
    private String form;

    /**
     * Each item carries its own date even though ExamDay also holds one; nothing here checks that
     * they match.
     */
    @Expose
    @SerializedName("lessonDate")
    private String lessonDate;

    @Expose
    @SerializedName("onlineMeetingLink")
    private String onlineMeetingLink;

    @Expose
    @SerializedName("place")
    private String place;

    @Expose
    @SerializedName("room")
    private String room;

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
     * A single time string, unlike the separate start and end times in Lesson.
     */
    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("type")
    private String type;

    public String getLessonDate() {
        return this.lessonDate;
    }

    public String getDiscipline() {
        return this.discipline;
    }

    public String getForm() {
        return this.form;
    }

    public String getOnlineMeetingLink() {
        return this.onlineMeetingLink;
    }

    public String getPlace() {
        return this.place;
    }

    public String getRoom() {
        return this.room;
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

    public String getTime() {
        return this.time;
    }

    public String getType() {
        return this.type;
    }
}
