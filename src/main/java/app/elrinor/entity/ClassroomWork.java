/*
 * Room entity for the classroom_work table, with one act of classroom teaching for an organization
 * and month. Its groups column is the join key: ClassroomWorkWithGroups matches it against
 * GroupEntity.groups. When no group row matches, ActsViewModel shows this raw text instead. Every
 * column but the id is a final String, numbers included. Each is set once through the constructor,
 * whose parameters Room matches to fields by name when it reads a row back.
 */
package app.elrinor.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A classroom-work act row of one organization and month; its groups text links it to GroupEntity rows.
 */
@Entity(tableName = "classroom_work")
public class ClassroomWork {

    /**
     * Starts at 0, which Room's autoGenerate treats as unassigned, so each insert gets a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "date_of_first_day_month")
    private final String dateOfFirstDayMonth;

    @ColumnInfo(name = "organization_id")
    private final String organizationId;

    @ColumnInfo(name = "date")
    private final String date;

    /**
     * A GroupEntity row is joined only when its groups value equals this text exactly. Any
     * difference in spelling or spacing leaves the work without group hours.
     */
    @ColumnInfo(name = "groups")
    private final String groups;

    @ColumnInfo(name = "pare")
    private final String pare;

    @ColumnInfo(name = "place")
    private final String place;

    @ColumnInfo(name = "discipline")
    private final String discipline;

    @ColumnInfo(name = "discipline_code")
    private final String disciplineCode;

    @ColumnInfo(name = "type")
    private final String type;

    @ColumnInfo(name = "place_code")
    private final String placeCode;

    @ColumnInfo(name = "pay_rate")
    private final String payRate;

    @ColumnInfo(name = "time_of_work")
    private final String timeOfWork;

    @ColumnInfo(name = "amount")
    private final String amount;

    /**
     * Here the month date comes before the organization id, the reverse of the other act entities.
     * Since every parameter is a String, swapping the two still compiles.
     */
    public ClassroomWork(String dateOfFirstDayMonth, String organizationId, String date, String groups, String pare, String place, String discipline, String disciplineCode, String type, String placeCode, String payRate, String timeOfWork, String amount) {
        this.dateOfFirstDayMonth = dateOfFirstDayMonth;
        this.organizationId = organizationId;
        this.date = date;
        this.groups = groups;
        this.pare = pare;
        this.place = place;
        this.discipline = discipline;
        this.disciplineCode = disciplineCode;
        this.type = type;
        this.placeCode = placeCode;
        this.payRate = payRate;
        this.timeOfWork = timeOfWork;
        this.amount = amount;
    }

    public String getDateOfFirstDayMonth() {
        return dateOfFirstDayMonth;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getDate() {
        return date;
    }

    public String getGroups() {
        return groups;
    }

    public String getPare() {
        return pare;
    }

    public String getPlace() {
        return place;
    }

    public String getDiscipline() {
        return discipline;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public String getType() {
        return type;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public String getPayRate() {
        return payRate;
    }

    public String getTimeOfWork() {
        return timeOfWork;
    }

    public String getAmount() {
        return amount;
    }
}
