/*
 * Pairs a group with its hours; both are strings, so the hours need parsing before any sum.
 */
package app.elrinor.dto;

/**
 * The hours of one group in a classroom work.
 */
public class ClassroomHourDto {

    private String group;
    private String hours;

    public String getGroup() {
        return group;
    }

    public String getHours() {
        return hours;
    }
}
