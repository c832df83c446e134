/*
 * Room entity, in a table named after the class since no tableName is given, for the rows
 * ClassroomWorkWithGroups joins on groups. toActsData prints each row as groupName, a dash,
 * groupId and an hours mark.
 */
package app.elrinor.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * A group's hours in a classroom work: groupId holds the hours, groups the classroom work's groups
 * text that links the row to it. Keyed by group and groups text, so groups with equal hours keep
 * their own rows.
 */
@Entity(primaryKeys = {"group_name", "groups"})
public class GroupEntity {

    @ColumnInfo(name = "group_id")
    public int groupId;

    @ColumnInfo(name = "group_name")
    public String groupName;

    @ColumnInfo(name = "groups")
    public String groups;

    public GroupEntity(int groupId, String groupName, String groups) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groups = groups;
    }
}
