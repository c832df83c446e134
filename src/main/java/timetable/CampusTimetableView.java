/*
 * Extends the base timetable view with callbacks for showing campus places and exam-room lists.
 */
package timetable;

import app.model.Place;
import app.model.Room2;

import java.util.List;

/**
 * Отображение расписания
 */
public interface CampusTimetableView extends TimetableView {
    void showCampusTimetable(List<Place> places);

    void showExamTimetable(List<Room2> rooms);
}
