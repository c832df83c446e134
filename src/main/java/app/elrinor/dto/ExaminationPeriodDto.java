package app.elrinor.dto;

/**
 * One examination-period act of a month as the server sends it: the same fields as an academic-arrear act.
 */
public class ExaminationPeriodDto extends AcademicArrearDto {
}
