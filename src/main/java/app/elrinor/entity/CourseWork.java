/*
 * Room entity for the course_work table that takes its columns and getters from AcademicArrear.
 * Its constructor forwards the fifteen values in the same order, and toActsData maps each row to
 * an ActTypeFour.
 */
package app.elrinor.entity;

import androidx.room.Entity;

/**
 * A course-work act row of one organization and month: the columns of an academic-arrear row, in its own table.
 */
@Entity(tableName = "course_work")
public class CourseWork extends AcademicArrear {

    public CourseWork(String organizationId, String dateOfFirstDayMonth, String discipline, String date, String place, String placeCode, String student, String studentId, String studentMail, String amount, String disciplineCode, String formControl, String type, String payRate, String timeOfWork) {
        super(organizationId, dateOfFirstDayMonth, discipline, date, place, placeCode, student, studentId, studentMail, amount, disciplineCode, formControl, type, payRate, timeOfWork);
    }
}
