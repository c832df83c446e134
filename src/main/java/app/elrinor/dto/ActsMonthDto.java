/*
 * Groups one organization-month's acts into six lists, one per act kind, each read through an
 * accessor without the get prefix.
 */
package app.elrinor.dto;

import java.util.List;

/**
 * The acts of one organization and month as the server sends them.
 */
public class ActsMonthDto {

    /**
     * The class never assigns these lists, so any of them may be null. Callers must check each
     * list before iterating it.
     */
    private List<ClassroomWorkDto> classroomWork;
    private List<AcademicArrearDto> academicArrears;
    private List<ExaminationPeriodDto> examinationPeriods;
    private List<CourseWorkDto> courseWork;
    private List<PracticeDto> practices;
    private List<AdditionalAmountDto> additionalAmounts;

    public List<ClassroomWorkDto> classroomWork() {
        return classroomWork;
    }

    public List<AcademicArrearDto> academicArrears() {
        return academicArrears;
    }

    public List<ExaminationPeriodDto> examinationPeriods() {
        return examinationPeriods;
    }

    public List<CourseWorkDto> courseWork() {
        return courseWork;
    }

    public List<PracticeDto> practices() {
        return practices;
    }

    public List<AdditionalAmountDto> additionalAmounts() {
        return additionalAmounts;
    }
}
