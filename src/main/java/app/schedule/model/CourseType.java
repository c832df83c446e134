/*
 * Course kinds stored in Course rows and used by TypeWithCourses to group them.
 */
package app.schedule.model;

public enum CourseType {Testing, Learning}
