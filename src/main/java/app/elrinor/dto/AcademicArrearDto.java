/*
 * Carries one act's fields as strings with getters only. Nothing in the class assigns them, so
 * each holds whatever was set on the object from outside, or null when the field was absent.
 * CourseWorkDto, ExaminationPeriodDto and PracticeDto reuse this shape by extending it.
 */
package app.elrinor.dto;

/**
 * One academic-arrear act of a month as the server sends it.
 */
public class AcademicArrearDto {

    /**
     * Amount, pay rate, date and time of work are text as well. Any sum, rate calculation or date
     * comparison must parse them first and cope with null.
     */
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

    public String getFormControl() {
        return formControl;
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

    public String getStudent() {
        return student;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentMail() {
        return studentMail;
    }

    public String getTimeOfWork() {
        return timeOfWork;
    }

    public String getType() {
        return type;
    }
}
