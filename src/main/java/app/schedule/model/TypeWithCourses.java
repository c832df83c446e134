/*
 * Room query result grouping the Course rows that share one CourseType.
 */
package app.schedule.model;

import androidx.room.Relation;

import java.util.List;

public class TypeWithCourses {
    CourseType type;
    /**
     * Filled by matching Course.type to this object's type, so both must store the enum the same
     * way.
     */
    @Relation (entity = Course.class, entityColumn = "type", parentColumn = "type")
    List<Course> courses;

    public List<Course> getCourses(){
        return courses;
    }

    public CourseType getType() {
        return type;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public void setType(CourseType type) {
        this.type = type;
    }
}
