/*
 * Room query result pairing a day string and timestamp with that day's CourseDetails rows; private
 * fields are set through setters.
 */
package app.schedule.model;

import androidx.room.ColumnInfo;
import androidx.room.Relation;

import java.util.List;

public class DayWithLessons {
    @ColumnInfo(name = "day")
    private String day;
    @ColumnInfo(name = "timestamp")
    private Long timestamp;
    /**
     * Filled with CourseDetails rows whose date column equals day, so a day with no match yields
     * an empty list.
     */
    @Relation(entity = CourseDetails.class, entityColumn = "date", parentColumn = "day")
    private List<CourseDetails> lessons;

    public String getDay() {
        return day;
    }

    public List<CourseDetails> getLessons() {
        return lessons;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setLessons(List<CourseDetails> lessons) {
        this.lessons = lessons;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
