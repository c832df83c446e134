package schedule;

import app.schedule.model.Course;
import app.schedule.model.CourseDetails;
import app.schedule.model.CourseType;
import app.schedule.model.DateWithLessons;
import app.schedule.model.DayWithLessons;
import app.schedule.model.GroupRecord;
import app.schedule.model.GroupWithRecords;
import app.schedule.model.ScheduleLesson;
import app.schedule.model.TypeWithCourses;
import app.schedule.model2.DatePeriod;
import app.schedule.model2.ExamGroup;
import app.schedule.model2.ExamItem;
import app.schedule.model2.GroupItemsContainer;
import app.schedule.model2.LearningCourse;
import app.schedule.model2.LessonGroup;
import timetable.TimetableRepository;

import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Student timetable data. Each fetch method loads one kind from the server on the io scheduler,
 * puts it in place of what the store held and emits the stored rows; each observe method emits
 * the store's rows again whenever they change.
 */
public class ScheduleRepository {

    private final ScheduleApi api;
    private final TimetableRepository source;

    public ScheduleRepository(ScheduleApi api, TimetableRepository source) {
        this.api = api;
        this.source = source;
    }

    public Observable<List<ScheduleLesson>> fetchLessons() {
        return source.getTimetable()
                .subscribeOn(Schedulers.io())
                .map(ScheduleRepository::toLessons)
                .doOnNext(api.timetableDao()::replaceLessons);
    }

    public Observable<List<CourseDetails>> fetchExams() {
        return source.getExamTimetable()
                .subscribeOn(Schedulers.io())
                .map(ScheduleRepository::toExams)
                .doOnNext(api.timetableDao()::replaceExams);
    }

    public Observable<List<Course>> fetchMoodle() {
        return source.getMoodleTimetable()
                .subscribeOn(Schedulers.io())
                .map(ScheduleRepository::toCourses)
                .doOnNext(api.timetableDao()::replaceCourses);
    }

    public Observable<List<GroupRecord>> fetchAcademicCalendar() {
        return source.getAcademicCalendar()
                .subscribeOn(Schedulers.io())
                .map(ScheduleRepository::toRecords)
                .doOnNext(api.timetableDao()::replaceRecords);
    }

    public Flowable<List<DateWithLessons>> observeLessons() {
        return api.timetableDao().observeLessons();
    }

    public Flowable<List<DayWithLessons>> observeExams() {
        return api.timetableDao().observeExams();
    }

    public Flowable<List<TypeWithCourses>> observeMoodle() {
        return api.timetableDao().observeCourses();
    }

    public Flowable<List<GroupWithRecords>> observeAcademicCalendar() {
        return api.timetableDao().observeRecords();
    }

    /**
     * The day's "dd.MM.yyyy" date as the epoch milliseconds of its midnight.
     */
    private static Long toTimestamp(String date) {
        return DateTimeFormat.forPattern("dd.MM.yyyy").parseMillis(date);
    }

    /**
     * One row per lesson of each group. The name column holds the group and the groupName column
     * the pair, which the lesson list shows before the times.
     */
    private static List<ScheduleLesson> toLessons(List<app.schedule.model2.LessonDay> days) {
        List<ScheduleLesson> lessons = new ArrayList<>();
        for (app.schedule.model2.LessonDay day : days) {
            Long timestamp = toTimestamp(day.getLessonDate());
            for (LessonGroup group : day.getGroups()) {
                for (app.schedule.model2.Lesson lesson : group.getLessons()) {
                    lessons.add(new ScheduleLesson(timestamp, lesson.getDiscipline(), group.getGroup(),
                            day.getLessonDate(), lesson.getPlaceCode(), lesson.getPair(),
                            Integer.parseInt(lesson.getPair()), lesson.getPlace(), lesson.getPlaceRoomCode(),
                            lesson.getSubfacultyCode(), lesson.getTeacher(), lesson.getDisciplineCode(),
                            lesson.getLessonType(), lesson.getRoom(), lesson.getTeacherCode(),
                            lesson.getOnlineMeetingLink(), lesson.getTeacherMail(), lesson.getTimeStart(),
                            lesson.getTimeEnd(), lesson.isShowReportButton(), lesson.getSubgroup()));
                }
            }
        }
        return lessons;
    }

    /**
     * One row per exam of each group. An exam has a single time, kept as the start time and in
     * the comment column that the exam list shows.
     */
    private static List<CourseDetails> toExams(List<app.schedule.model2.ExamDay> days) {
        List<CourseDetails> exams = new ArrayList<>();
        for (app.schedule.model2.ExamDay day : days) {
            Long timestamp = toTimestamp(day.getLessonDate());
            for (ExamGroup group : day.getGroups()) {
                for (ExamItem exam : group.getExams()) {
                    exams.add(new CourseDetails(exam.getRoom(), exam.getDiscipline(), day.getLessonDate(),
                            timestamp, group.getGroup(), exam.getTime(), null, exam.getType(),
                            exam.getPlace(), exam.getTeacherCode(), exam.getOnlineMeetingLink(),
                            exam.getTeacherMail(), exam.getTime()));
                }
            }
        }
        return exams;
    }

    /**
     * Each course gives a learning row and a testing row; the description column holds the group.
     */
    private static List<Course> toCourses(List<LearningCourse> learningCourses) {
        List<Course> courses = new ArrayList<>();
        for (LearningCourse course : learningCourses) {
            courses.add(new Course(course.getDiscipline(), course.getLearningDateStart(),
                    course.getLearningDateEnd(), course.getGroup(), course.getLearningCourseUrl(),
                    course.getLearningCourseName(), CourseType.Learning));
            courses.add(new Course(course.getDiscipline(), course.getTestingDateStart(),
                    course.getTestingDateEnd(), course.getGroup(), course.getTestingCourseUrl(),
                    course.getTestingCourseName(), CourseType.Testing));
        }
        return courses;
    }

    /**
     * One row per period of each group: the teacher and location columns hold the period's start
     * and end dates, the status column its type.
     */
    private static List<GroupRecord> toRecords(List<GroupItemsContainer> groups) {
        List<GroupRecord> records = new ArrayList<>();
        for (GroupItemsContainer group : groups) {
            for (DatePeriod period : group.getItems()) {
                records.add(new GroupRecord(group.getGroup(), group.getGroupId(), period.getDateFrom(),
                        period.getDateBy(), period.getType(), null));
            }
        }
        return records;
    }
}
