/*
 * Holds the six lists of one organization's stored month of acts together, so one database read
 * reaches ActsViewModel.toActsData as a single value. toActsData walks each list in turn to build
 * the tab rows. The constructor keeps the lists as given, and the accessors return those same
 * lists, so a change made through one accessor is seen by every holder of this object.
 */
package app.elrinor.entity;

import java.util.List;

/**
 * The six kinds of acts of one organization and month, as read back from the database, classroom work with its groups.
 */
public class ActsMonthEntities {

    /**
     * Unlike ActsMonthPayload, each classroom work here comes with the GroupEntity rows joined to
     * it, and those rows supply the per-group hour labels.
     */
    private final List<ClassroomWorkWithGroups> classroomWork;
    private final List<AcademicArrear> academicArrears;
    private final List<ExaminationPeriod> examinationPeriods;
    private final List<CourseWork> courseWork;
    private final List<PracticeEntity> practices;
    private final List<AdditionalAmount> additionalAmounts;

    public ActsMonthEntities(List<ClassroomWorkWithGroups> classroomWork, List<AcademicArrear> academicArrears,
                            List<ExaminationPeriod> examinationPeriods, List<CourseWork> courseWork,
                            List<PracticeEntity> practices, List<AdditionalAmount> additionalAmounts) {
        this.classroomWork = classroomWork;
        this.academicArrears = academicArrears;
        this.examinationPeriods = examinationPeriods;
        this.courseWork = courseWork;
        this.practices = practices;
        this.additionalAmounts = additionalAmounts;
    }

    public List<ClassroomWorkWithGroups> classroomWork() {
        return classroomWork;
    }

    public List<AcademicArrear> academicArrears() {
        return academicArrears;
    }

    public List<ExaminationPeriod> examinationPeriods() {
        return examinationPeriods;
    }

    public List<CourseWork> courseWork() {
        return courseWork;
    }

    public List<PracticeEntity> practices() {
        return practices;
    }

    public List<AdditionalAmount> additionalAmounts() {
        return additionalAmounts;
    }
}
