/*
 * Carries one classroom-work act. It has the same kind of string fields as an academic-arrear act,
 * minus the student ones, plus groups, pare and a nested list of per-group hours.
 */
package app.elrinor.dto;

import java.util.List;

/**
 * One classroom-work act of a month as the server sends it, with the hours of each group.
 */
public class ClassroomWorkDto {

    private String amount;
    private String date;
    private String discipline;
    private String disciplineCode;
    /**
     * groups is a single string, while classroomHours holds a separate entry per group. The class
     * does not keep the two consistent.
     */
    private String groups;
    private String pare;
    private String payRate;
    private String place;
    private String placeCode;
    private String timeOfWork;
    private String type;
    /**
     * May be null; nothing in this class assigns it.
     */
    private List<ClassroomHourDto> classroomHours;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getDiscipline() {
        return discipline;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public String getGroups() {
        return groups;
    }

    public String getPare() {
        return pare;
    }

    public String getPayRate() {
        return payRate;
    }

    public String getPlace() {
        return place;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public String getTimeOfWork() {
        return timeOfWork;
    }

    public String getType() {
        return type;
    }

    public List<ClassroomHourDto> classroomHours() {
        return classroomHours;
    }
}
