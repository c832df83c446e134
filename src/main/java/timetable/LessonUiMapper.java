/*
 * Turns schedule model objects into UI list models for campus, exam, lesson and course-block
 * screens. It formats dates and times with Joda-Time and takes labels from the app's string
 * resources. The list methods mapExamDays and mapLessonDays walk the days in order, decide for
 * each day whether the month is printed, then hand off to the single-day mappers. Those mappers
 * map each entry and set a per-entry flag when a day holds more than one distinct group or name.
 * The state is the application, used for resources, and one shared dd.MM.yyyy formatter for day
 * strings.
 */
package timetable;

import app.schedule.model.CourseType;
import app.schedule.model.ScheduleLesson;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import uimodel.ActionItem;
import uimodel.ApplicationDetails;
import uimodel.CampusDayUiModel;
import uimodel.DateRangeUiModel;
import uimodel.EventItem;
import uimodel.ExamDayUiModel;
import uimodel.LessonBlockUiModel;
import uimodel.LessonDayUiModel;
import uimodel.ListItemUiModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

public class LessonUiMapper {

    /**
     * Used solely to read string resources: block titles, item labels, the empty range text and
     * the subgroup template.
     */
    private final MyApplication application;

    /**
     * Parses every day string (getDay, getLessonDate). Joda formatters are immutable, so one
     * instance serves all calls. A day not in this form makes DateTime.parse throw, and nothing in
     * this class catches that.
     */
    private final DateTimeFormatter dateFormat = DateTimeFormat.forPattern("dd.MM.yyyy");

    public LessonUiMapper(MyApplication application) {
        this.application = application;
    }

    /**
     * Gives one item per group, in input order; an empty list gives an empty list.
     */
    public List<ListItemUiModel> mapCampusDays(@NonNull List<app.schedule.model.GroupWithRecords> data) {
        return data.stream().map(this::mapCampusDay).collect(Collectors.toList());
    }

    /**
     * Each record becomes a date-range row through mapLessonTime, and the rows are passed with the
     * group's name.
     */
    private CampusDayUiModel mapCampusDay(app.schedule.model.GroupWithRecords data) {
        List<DateRangeUiModel> entries = data.getRecords().stream()
                .map(this::mapLessonTime)
                .collect(Collectors.toList());
        return new CampusDayUiModel(data.getName(), entries);
    }

    /**
     * hasMoreThanOneGroup becomes each entry's showGroup flag. Groups show only when the day's
     * lessons carry two or more distinct getGroupName values. The date text is two lines: the
     * uppercased "E" rendering, then "dd MMM" or just "dd".
     */
    public ListItemUiModel mapExamDay(@NonNull app.schedule.model.DayWithLessons data, boolean showMonth) {
        // Counts distinct group names, so two lessons in group "A" give false while "A" and "B"
        // give true; a null name counts as one distinct value.
        boolean hasMoreThanOneGroup = data.getLessons().stream().map(app.schedule.model.CourseDetails::getGroupName).distinct().count() > 1;
        List<EventItem> entries = data.getLessons().stream()
                .map(l -> this.mapExamItem(hasMoreThanOneGroup, l))
                .collect(Collectors.toList());
        AbstractDateTime dateTime = DateTime.parse(data.getDay(), dateFormat);
        // "E" and "MMM" render in the default locale, so the weekday and month text follow the
        // device language.
        String day = dateTime.toString("E").toUpperCase();
        String date = dateTime.toString(showMonth ? "dd MMM" : "dd");
        String dateText = day + "\n" + date;
        return new ExamDayUiModel(data.getDay(), dateText, data.getTimestamp(), entries);
    }

    /**
     * The argument order is swapped for use as a lambda that takes the flag first; the flag goes
     * straight through as showGroup.
     */
    private EventItem mapExamItem(boolean groupNameAbsent, app.schedule.model.CourseDetails data) {
        return mapExamEntry(data, groupNameAbsent);
    }

    public EventItem mapExamEntry(@NonNull app.schedule.model.CourseDetails data, boolean showGroup) {
        String time;
        // The comment field is treated as a time of day, so a value like "09:30:00" is cut to
        // "09:30".
        time = data.getComment();
        if (!TextUtils.isEmpty(time)) {
            // If parsing fails, the raw comment text is kept, and an empty or null comment passes
            // through unchanged.
            try {
                time = DateTime
                        .parse(time, DateTimeFormat.forPattern("HH:mm:ss"))
                        .toString("HH:mm");
            } catch (Exception ignored) {
            }
        }
        // The argument order must match EventItem's constructor: the formatted time is the tenth
        // value and showGroup comes last.
        return new EventItem(
                data.getRoom(),
                data.getSubject(),
                data.getGroupName(),
                data.getStartTime(),
                data.getEndTime(),
                data.getLessonType(),
                data.getBuilding(),
                data.getOnlineMeetingLink(),
                data.getTeacherMail(),
                time,
                showGroup
        );
    }

    /**
     * The month is shown on the first day and whenever the month of this day exceeds that of
     * the previous one. An equal or smaller month prints the day number alone. The previous day is kept
     * as its raw string and reparsed.
     */
    public List<ListItemUiModel> mapExamDays(@NonNull List<app.schedule.model.DayWithLessons> data) {
        List<ListItemUiModel> entries = new ArrayList<>();
        // Stays null until the first day, so the first day always gets its month.
        String prevDate = null;
        for (app.schedule.model.DayWithLessons currDate : data) {
            AbstractDateTime dateTime = DateTime.parse(currDate.getDay(), dateFormat);
            boolean showMonth = true;
            if (prevDate != null && DateTime.parse(prevDate, dateFormat).getMonthOfYear() >= dateTime.getMonthOfYear()) {
                showMonth = false;
            }
            entries.add(mapExamDay(currDate, showMonth));
            prevDate = currDate.getDay();
        }
        return entries;
    }

    /**
     * Uses the same month-display rule as mapExamDays, keyed on getLessonDate, and builds each day
     * with mapLessonDay.
     */
    public List<ListItemUiModel> mapLessonDays(@NonNull List<app.schedule.model.DateWithLessons> data) {
        // Writes the current thread to the debug log on every call.
        Log.d("mapLessonsToUiModel", "mapLessonsToUiModel: 2 " + Thread.currentThread());
        List<ListItemUiModel> entries = new ArrayList<>();
        String prevDate = null;
        for (app.schedule.model.DateWithLessons currDate : data) {
            AbstractDateTime dateTime = DateTime.parse(currDate.getLessonDate(), dateFormat);
            boolean showMonth = true;
            // For example, a previous day in month 3 and this one in month 4 gives 3 >= 4, which
            // is false, so "dd MMM" is used; a second day in month 4 gives 4 >= 4 and prints only
            // "dd".
            if (prevDate != null && DateTime.parse(prevDate, dateFormat).getMonthOfYear() >= dateTime.getMonthOfYear()) {
                showMonth = false;
            }
            entries.add(mapLessonDay(currDate, showMonth));
            prevDate = currDate.getLessonDate();
        }
        return entries;
    }

    public ListItemUiModel mapLessonDay(@NonNull app.schedule.model.DateWithLessons data, boolean showMonth) {
        // Distinct lesson names set showName for every lesson of the day, in the same way that
        // groups set showGroup for exams.
        boolean hasMoreThanOneName = data.getLessons().stream().map(ScheduleLesson::getName).distinct().count() > 1;
        // Lessons are ordered by ascending numberPair before mapping. The sort is stable, so
        // lessons with the same pair number keep their input order.
        List<ApplicationDetails> entries = data.getLessons().stream()
                .sorted(Comparator.comparingInt(LessonUiMapper::getLessonOrder))
                .map(l -> this.mapLesson(hasMoreThanOneName, l))
                .collect(Collectors.toList());
        AbstractDateTime dateTime = DateTime.parse(data.getLessonDate(), dateFormat);
        String day = dateTime.toString("E").toUpperCase();
        String date = dateTime.toString(showMonth ? "dd MMM" : "dd");
        // The header is the uppercase short weekday, a newline, then the day number with or
        // without the short month name.
        String dateText = day + "\n" + date;
        return new LessonDayUiModel(data.getLessonDate(), dateText, data.getLessonTimestamp(), entries);
    }

    /**
     * Gives the sort key for the ordering above by reading the numberPair field directly.
     */
    private static int getLessonOrder(ScheduleLesson lesson) {
        return lesson.numberPair;
    }

    private ApplicationDetails mapLesson(boolean mergeGroups, ScheduleLesson lesson) {
        return mapLessonEntry(lesson, mergeGroups);
    }

    /**
     * groupName gets a time suffix only when both start and end are non-empty, so "G" with
     * "08:30:00" and "10:00:00" becomes "G • 08:30 - 10:00".
     */
    public ApplicationDetails mapLessonEntry(@NonNull ScheduleLesson data, boolean showName) {
        String groupName = data.getGroupName();
        if (!TextUtils.isEmpty(data.getTimeStart()) && !TextUtils.isEmpty(data.getTimeEnd())) {
            try {
                // The whole suffix is built before the assignment, so if either time fails to
                // parse, groupName stays as it was instead of getting half a range.
                groupName += " • " +
                        DateTime.parse(data.getTimeStart(), DateTimeFormat.forPattern("HH:mm:ss")).toString("HH:mm") +
                        " - " +
                        DateTime.parse(data.getTimeEnd(), DateTimeFormat.forPattern("HH:mm:ss")).toString("HH:mm");
            } catch (Exception ignored) {
            }
        }
        // The subgroup argument is null when the lesson has no subgroup and otherwise the
        // subgroup_template string filled with it; the source lesson itself is passed last.
        return new ApplicationDetails(
                data.getId(),
                data.getTitle(),
                data.getLessonDate(),
                groupName,
                data.getSubjectName(),
                data.getName(),
                data.getTeacherName(),
                data.getLessonType(),
                data.getRemark(),
                data.getOnlineMeetingLink(),
                data.getTeacherMail(),
                data.isShowReportButton(),
                showName,
                TextUtils.isEmpty(data.getSubgroup())
                        ? null
                        : application.getResources().getString(R.string.subgroup_template, data.getSubgroup()),
                data
        );
    }

    /**
     * Gives one block per course-type group, in input order.
     */
    public List<ListItemUiModel> mapLessonBlocks(@NonNull List<app.schedule.model.TypeWithCourses> data) {
        return data.stream().map(this::mapLessonBlock).collect(Collectors.toList());
    }

    private LessonBlockUiModel mapLessonBlock(app.schedule.model.TypeWithCourses data) {
        // showDescription is set on every slot when the block's courses carry more than one
        // distinct description.
        boolean hasMoreThanOneName = data.getCourses().stream().map(app.schedule.model.Course::getDescription).distinct().count() > 1;
        List<ActionItem> entries = data.getCourses().stream()
                .map(l -> this.mapLessonSlot(hasMoreThanOneName, l))
                .collect(Collectors.toList());
        // Learning gets the learning-lessons title, and every other type gets the webinars title.
        String title = data.getType() == app.schedule.model.CourseType.Learning ?
                application.getResources().getString(R.string.analytics_learning_lessons) :
                application.getResources().getString(R.string.analytics_webinars);
        return new LessonBlockUiModel(title, entries);
    }

    private ActionItem mapLessonSlot(boolean showDescription, app.schedule.model.Course data) {
        return createLessonSlot(data, showDescription);
    }

    /**
     * Builds a range label from two date strings read through getTeacher as the start and
     * getLocation as the end.
     */
    public DateRangeUiModel mapLessonTime(app.schedule.model.GroupRecord data) {
        String dateRange = "";
        // With no start value, the empty_date_range resource is used and the end is ignored.
        if (TextUtils.isEmpty(data.getTeacher())) {
            dateRange = application.getResources().getString(R.string.empty_date_range);
        } else {
            try {
                // The start is parsed as ISO-8601, because DateTime.parse is given no formatter,
                // and printed as "dd MMM yyyy". A parse failure leaves the label empty so far.
                dateRange += "с " + DateTime.parse(data.getTeacher()).toString("dd MMM yyyy");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The end part is added only when present. If the start failed but the end parsed, the
            // label begins with " по ".
            if (!TextUtils.isEmpty(data.getLocation())) {
                try {
                    dateRange += " по " + DateTime.parse(data.getLocation()).toString("dd MMM yyyy");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The record's status is passed beside the label unchanged.
        return new DateRangeUiModel(dateRange, data.getStatus());
    }

    /**
     * The item label follows the type in the same Learning-or-other way as the block titles.
     */
    private ActionItem createLessonSlot(app.schedule.model.Course course, boolean showDescription) {
        return new ActionItem(
                course.getId(),
                course.getTitle(),
                course.getType() == CourseType.Learning
                        ? application.getResources().getString(R.string.analytics_learning_list_item)
                        : application.getResources().getString(R.string.analytics_webinar_list_item),
                course.getDateStart(),
                course.getDateEnd(),
                course.getDescription(),
                course.getCourseUrl(),
                course.getCourseName(),
                course.getType(),
                showDescription
        );
    }

}
