package app.elrinor.dto;

/**
 * One course-work act of a month as the server sends it: the same fields as an academic-arrear act.
 */
public class CourseWorkDto extends AcademicArrearDto {
}
