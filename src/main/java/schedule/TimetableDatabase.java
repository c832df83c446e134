/*
 * Declares the Room database over four entity tables at schema version 1, with a single accessor
 * that hands out the TimetableDao used to reach them.
 */
package schedule;

import app.schedule.model.Course;
import app.schedule.model.CourseDetails;
import app.schedule.model.GroupRecord;
import app.schedule.model.ScheduleLesson;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The student timetable store: lessons, exams, Moodle courses and academic calendar periods.
 */
@Database(entities = {ScheduleLesson.class, CourseDetails.class, Course.class, GroupRecord.class}, version = 1)
public abstract class TimetableDatabase extends RoomDatabase {
    public abstract TimetableDao timetableDao();
}
