package app.elrinor.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An examination-period act row of one organization and month.
 */
@Entity(tableName = "examination_period")
public class ExaminationPeriod {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "organization_id")
    private final String organizationId;

    @ColumnInfo(name = "date_of_first_day_month")
    private final String dateOfFirstDayMonth;

    @ColumnInfo(name = "discipline")
    private final String discipline;

    @ColumnInfo(name = "date")
    private final String date;

    @ColumnInfo(name = "place")
    private final String place;

    @ColumnInfo(name = "place_code")
    private final String placeCode;

    @ColumnInfo(name = "student")
    private final String student;

    @ColumnInfo(name = "student_id")
    private final String studentId;

    @ColumnInfo(name = "student_mail")
    private final String studentMail;

    @ColumnInfo(name = "amount")
    private final String amount;

    @ColumnInfo(name = "discipline_code")
    private final String disciplineCode;

    @ColumnInfo(name = "form_control")
    private final String formControl;

    @ColumnInfo(name = "type")
    private final String type;

    @ColumnInfo(name = "pay_rate")
    private final String payRate;

    @ColumnInfo(name = "time_of_work")
    private final String timeOfWork;

    public ExaminationPeriod(String organizationId, String dateOfFirstDayMonth, String discipline, String date, String place, String placeCode, String student, String studentId, String studentMail, String amount, String disciplineCode, String formControl, String type, String payRate, String timeOfWork) {
        this.organizationId = organizationId;
        this.dateOfFirstDayMonth = dateOfFirstDayMonth;
        this.discipline = discipline;
        this.date = date;
        this.place = place;
        this.placeCode = placeCode;
        this.student = student;
        this.studentId = studentId;
        this.studentMail = studentMail;
        this.amount = amount;
        this.disciplineCode = disciplineCode;
        this.formControl = formControl;
        this.type = type;
        this.payRate = payRate;
        this.timeOfWork = timeOfWork;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getDateOfFirstDayMonth() {
        return dateOfFirstDayMonth;
    }

    public String getDiscipline() {
        return discipline;
    }

    public String getDate() {
        return date;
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

    public String getAmount() {
        return amount;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public String getFormControl() {
        return formControl;
    }

    public String getType() {
        return type;
    }

    public String getPayRate() {
        return payRate;
    }

    public String getTimeOfWork() {
        return timeOfWork;
    }
}
