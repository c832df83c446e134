/*
 * Room entity for one record of a group, tied to the group by the group_id column that
 * GroupWithRecords joins on. Title, group id and timestamp are final, and the other fields have no
 * setters, so a record is fixed once constructed.
 */
package app.schedule.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class GroupRecord {
    /**
     * Zero means unset; Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id = 0;
    private final String title;
    @ColumnInfo(name = "group_id")
    private final String groupId;
    private final Long timestamp;
    private String teacher;
    private String location;
    private String status;

    public GroupRecord(String title, String groupId, String teacher, String location, String status, Long timestamp){
        this.title = title;
        this.groupId = groupId;
        this.teacher = teacher;
        this.location = location;
        this.status = status;
        this.timestamp = timestamp;
    }

    /**
     * Location and teacher may be null, while status is annotated non-null, so callers should
     * always pass a status.
     */
    @Nullable
    public String getLocation() {
        return location;
    }

    @Nullable
    public String getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public String getGroupId() {
        return groupId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    @NonNull
    public String getStatus() {
        return status;
    }
}
