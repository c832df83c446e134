package schedule;

import androidx.room.Room;

import ru.zalrenix.mobileportal.MyApplication;

/**
 * The student timetable's local store. ScheduleRepository writes what the server returns into it
 * and reads the screens' data back from it.
 */
public class ScheduleApi {

    private final TimetableDatabase database;
    private final TimetableDao timetableDao;

    public ScheduleApi(MyApplication application) {
        // With no matching migration, a schema version change drops and recreates the tables; the
        // next load fills them again.
        database = Room.databaseBuilder(application, TimetableDatabase.class, "timetable_store")
                .fallbackToDestructiveMigration()
                .build();
        timetableDao = database.timetableDao();
    }

    public TimetableDao timetableDao() {
        return timetableDao;
    }
}
