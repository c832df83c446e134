/*
 * Gson model of one scheduled lesson, mapped from JSON keys of the same names: pair, times, place,
 * room, discipline, teacher, groups, meeting link and report-button flag. fromJson2 and toJson2
 * convert whole objects with a fresh default Gson. getTimeRangeLabel builds a display label from
 * the raw time strings. reportUrl has no SerializedName and is filled through its setter. A
 * default Gson does not honour @Expose, so reportUrl still passes through toJson2 and fromJson2
 * under its field name.
 */
package app.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class Lesson {

    @SerializedName("pair")
    @Expose
    private String pair;

    @SerializedName("timeStart")
    @Expose
    private String timeStart;
    @SerializedName("timeEnd")
    @Expose
    private String timeEnd;

    @SerializedName("place")
    @Expose
    private String place;
    @SerializedName("placeCode")
    @Expose
    private String placeCode;
    @SerializedName("room")
    @Expose
    private String room;
    @SerializedName("roomCode")
    @Expose
    private String roomCode;
    @SerializedName("subfacultyCode")
    @Expose
    private String subfacultyCode;
    @SerializedName("discipline")
    @Expose
    private String discipline;
    @SerializedName("disciplineCode")
    @Expose
    private String disciplineCode;
    @SerializedName("teacher")
    @Expose
    private String teacher;
    @SerializedName("teacherCode")
    @Expose
    private String teacherCode;
    /**
     * Stays null when the JSON has no groups key.
     */
    @SerializedName("groups")
    @Expose
    private List<Group2> groups = null;
    @SerializedName("expectedStudents")
    @Expose
    private Long expectedStudents;
    @SerializedName("onlineMeetingLink")
    @Expose
    private String onlineMeetingLink;
    /**
     * Stays false when the key is absent from the JSON.
     */
    @SerializedName("isShowReportButton")
    @Expose
    private boolean isShowReportButton;

    /**
     * Custom field.
     */
    private String reportUrl;

    public static Lesson fromJson2(String json) {
        return new Gson().fromJson(json, Lesson.class);
    }

    public String getDiscipline() {
        return discipline;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public Long getExpectedStudents() {
        return expectedStudents;
    }

    /**
     * Falls back to the raw pair value when either time is empty or fails to parse as HH:mm:ss;
     * otherwise it drops the seconds. For example, pair "2" with start "10:40:00" and end
     * "12:10:00" gives "2 10:40 - 12:10", and with no pair just "10:40 - 12:10".
     */
    public String getTimeRangeLabel() {
        if (TextUtils.isEmpty(getTimeStart())
                || TextUtils.isEmpty(getTimeEnd())) {
            return getPair();
        }

        // Building new SimpleDateFormat instances on each call avoids sharing a formatter that is
        // not thread-safe; Locale.US keeps the digits ASCII.
        DateFormat timeInputDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        DateFormat timeOutputDateFormat = new SimpleDateFormat("HH:mm", Locale.US);

        try {
            // SimpleDateFormat parses leniently by default, so an out-of-range value such as
            // 25:00:00 rolls over to 01:00 rather than failing.
            String startTimeLabel = timeOutputDateFormat.format(timeInputDateFormat
                    .parse(getTimeStart()));
            String endTimeLabel = timeOutputDateFormat.format(timeInputDateFormat
                    .parse(getTimeEnd()));

            String pairLabel = TextUtils.isEmpty(getPair()) ? "" : (getPair() + " ");

            return pairLabel + startTimeLabel + " - " + endTimeLabel;
        } catch (ParseException e) {
            return getPair();
        }
    }

    public List<Group2> getGroups() {
        return groups;
    }

    public String toJson2() {
        return new Gson().toJson(this);
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getOnlineMeetingLink() {
        return onlineMeetingLink;
    }

    public String getPair() {
        return pair;
    }

    public String getPlace() {
        return place;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public String getRoom() {
        return room;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getSubfacultyCode() {
        return subfacultyCode;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTeacherCode() {
        return teacherCode;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public boolean isShowReportButton() {
        return isShowReportButton;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
