/*
 * Pairs a group name and id with its GroupRecord rows, built by the constructor or by a Room
 * query.
 */
package app.schedule.model;

import androidx.room.ColumnInfo;
import androidx.room.Relation;

import java.util.List;

public class GroupWithRecords {
    private String name;
    @ColumnInfo(name = "group_id")
    private String groupId;
    /**
     * Room matches GroupRecord.group_id to this object's group_id to fill the list.
     */
    @Relation(entity = GroupRecord.class, entityColumn = "group_id", parentColumn = "group_id")
    private List<GroupRecord> records;

    public GroupWithRecords(String name, String groupId, List<GroupRecord> records){
        this.name = name;
        this.groupId = groupId;
        this.records = records;
    }

    public String getName() {
        return name;
    }

    public List<GroupRecord> getRecords(){
        return records;
    }
}
