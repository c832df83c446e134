package app.elrinor.dto;

/**
 * One practice act of a month as the server sends it.
 */
public class PracticeDto {

    private String amount;
    private String date;
    private String discipline;
    private String disciplineCode;
    private String formControl;
    private String payRate;
    private String place;
    private String placeCode;
    private String student;
    private String studentId;
    private String studentMail;
    private String timeOfWork;
    private String type;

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

    public String e() {
        return formControl;
    }

    public String f() {
        return payRate;
    }

    public String g() {
        return place;
    }

    public String h() {
        return placeCode;
    }

    public String i() {
        return student;
    }

    public String j() {
        return studentId;
    }

    public String k() {
        return studentMail;
    }

    public String l() {
        return timeOfWork;
    }

    public String m() {
        return type;
    }
}
