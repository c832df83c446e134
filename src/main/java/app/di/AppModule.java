/*
 * Builds the schedule API, the schedule repository and the lesson UI mapper. Each method
 * constructs a new object on every call, and the factories in this package call these methods
 * instead of building the objects themselves.
 */
package app.di;

import timetable.LessonUiMapper;
import timetable.TimetableRepository;

import schedule.ScheduleApi;
import schedule.ScheduleRepository;

import androidx.annotation.NonNull;

import ru.zalrenix.mobileportal.MyApplication;

public class AppModule {

    @NonNull
    ScheduleApi provideApi(MyApplication application) {
        return new ScheduleApi(application);
    }

    @NonNull
    ScheduleRepository provideRepository(ScheduleApi scheduleApi, TimetableRepository sr) {
        return new ScheduleRepository(scheduleApi, sr);
    }

    @NonNull
    LessonUiMapper provideStorage(MyApplication application) {
       return new LessonUiMapper(application);
    }

}
