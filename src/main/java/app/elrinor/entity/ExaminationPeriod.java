/*
 * Room entity for the examination_period table that takes its columns and getters from
 * AcademicArrear. Its constructor forwards all fifteen values unchanged, and toActsData maps each
 * row to an ActTypeThree.
 */
package app.elrinor.entity;

import androidx.room.Entity;

/**
 * An examination-period act row of one organization and month: the columns of an academic-arrear row, in its own table.
 */
@Entity(tableName = "examination_period")
public class ExaminationPeriod extends AcademicArrear {

    public ExaminationPeriod(String organizationId, String dateOfFirstDayMonth, String discipline, String date, String place, String placeCode, String student, String studentId, String studentMail, String amount, String disciplineCode, String formControl, String type, String payRate, String timeOfWork) {
        super(organizationId, dateOfFirstDayMonth, discipline, date, place, placeCode, student, studentId, studentMail, amount, disciplineCode, formControl, type, payRate, timeOfWork);
    }
}
