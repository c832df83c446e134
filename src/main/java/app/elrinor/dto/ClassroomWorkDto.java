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
    private String groups;
    private String pare;
    private String payRate;
    private String place;
    private String placeCode;
    private String timeOfWork;
    private String type;
    private List<ClassroomHourDto> classroomHours;

    public String a() {
        return amount;
    }

    public String b() {
        return date;
    }

    public String c() {
        return discipline;
    }

    public String d() {
        return disciplineCode;
    }

    public String f() {
        return groups;
    }

    public String g() {
        return pare;
    }

    public String h() {
        return payRate;
    }

    public String i() {
        return place;
    }

    public String j() {
        return placeCode;
    }

    public String k() {
        return timeOfWork;
    }

    public String l() {
        return type;
    }

    public List<ClassroomHourDto> classroomHours() {
        return classroomHours;
    }
}
