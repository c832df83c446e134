package app.elrinor.dto;

/**
 * One practice act of a month as the server sends it: the same fields as an academic-arrear act.
 */
public class PracticeDto extends AcademicArrearDto {
}
