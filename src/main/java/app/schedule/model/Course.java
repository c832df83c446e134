/*
 * Room entity for a course row, which also stores its CourseType, the column TypeWithCourses
 * groups courses by. Fields are package-private with getters only, so values are set once through
 * the constructor.
 */
package app.schedule.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Course {
    /**
     * Left at 0 so Room assigns a new key on insert; the constructor never sets it.
     */
    @PrimaryKey(autoGenerate = true)
    public int id = 0;
    String title, description;
    /**
     * Start and end dates are stored as plain strings, so any ordering in queries compares text.
     */
    @ColumnInfo(name = "date_start")
    String dateStart;
    @ColumnInfo(name = "date_end")
    String dateEnd;
    @ColumnInfo(name = "course_name")
    String courseName;
    @ColumnInfo(name = "course_url")
    String courseUrl;
    /**
     * Stored in a column named type, which is the column TypeWithCourses matches on.
     */
    CourseType type;

    public Course(String title, String dateStart, String dateEnd, String description, String courseUrl, String courseName,
                  CourseType type) {
        this.title = title;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.description = description;
        this.courseUrl = courseUrl;
        this.courseName = courseName;
        this.type = type;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public CourseType getType() {
        return type;
    }
}
