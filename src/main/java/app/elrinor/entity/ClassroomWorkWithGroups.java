/*
 * Pairs a ClassroomWork with the GroupEntity rows whose groups text equals its own; Room fills
 * that list with a separate query on the column.
 */
package app.elrinor.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A classroom work with the GroupEntity rows that share its groups text.
 */
public class ClassroomWorkWithGroups {

    @Embedded
    public ClassroomWork classroomWork;

    @Relation(parentColumn = "groups", entityColumn = "groups")
    public List<GroupEntity> groups;

    public ClassroomWorkWithGroups(ClassroomWork classroomWork, List<GroupEntity> groups) {
        this.classroomWork = classroomWork;
        this.groups = groups;
    }
}
