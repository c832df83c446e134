/*
 * Stores one organization-month pair as a Room row in acts_dates. An ActsDateDto with n dates
 * therefore becomes n rows that repeat the organization's name and id.
 */
package app.elrinor.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One month (date) for which an organization has acts.
 */
@Entity(tableName = "acts_dates")
public class ActsDate {

    /**
     * Keep this at 0 for new rows so that Room assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "organization_name")
    public String organizationName;

    @ColumnInfo(name = "organization_id")
    public String organizationId;

    @ColumnInfo(name = "date")
    public String date;

    public ActsDate(String organizationName, String organizationId, String date) {
        this.organizationName = organizationName;
        this.organizationId = organizationId;
        this.date = date;
    }
}
