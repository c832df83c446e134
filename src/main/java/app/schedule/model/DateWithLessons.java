/*
 * Room query result holding one lesson date, its timestamp and the ScheduleLesson rows for that
 * date.
 */
package app.schedule.model;

import androidx.room.ColumnInfo;
import androidx.room.Relation;

import java.util.List;

public class DateWithLessons {
    @ColumnInfo(name = "lesson_date")
    public String lessonDate;
    @ColumnInfo(name = "lesson_timestamp")
    public Long lessonTimestamp;
    /**
     * Room fills this with ScheduleLesson rows whose lesson_date equals this lessonDate, so the
     * query must select a lesson_date column.
     */
    @Relation(entity = ScheduleLesson.class, entityColumn = "lesson_date", parentColumn = "lesson_date")
    public List<ScheduleLesson> lessons;

    public String getLessonDate() {
        return lessonDate;
    }

    public Long getLessonTimestamp() {
        return lessonTimestamp;
    }

    public List<ScheduleLesson> getLessons() {
        return lessons;
    }

}
