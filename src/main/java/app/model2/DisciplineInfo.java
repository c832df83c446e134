/*
 * A discipline entry from JSON carrying its name, id and percent string. It implements NamedItem
 * by returning the discipline name. Equality and hashing use only disciplineId.
 */
package app.model2;

import app.common.NamedItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class DisciplineInfo implements NamedItem {

    @Expose
    @SerializedName("discipline")
    private String discipline;

    @Expose
    @SerializedName("disciplineId")
    private String disciplineId;

    @Expose
    @SerializedName("disciplinePercent")
    private String disciplinePercent;

    public String getDisciplineId() {
        return disciplineId;
    }

    public String getDiscipline() {
        return discipline;
    }

    public String getDisciplinePercent() {
        return disciplinePercent;
    }

    /**
     * The text of the discipline's dropdown row.
     */
    @Override
    public String getName() {
        return discipline;
    }

    /**
     * Two entries are equal when their disciplineId values match, including both being null. The
     * name and percent are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DisciplineInfo)) return false;
        DisciplineInfo disciplineInfo = (DisciplineInfo)obj;
        return Objects.equals(this.disciplineId, disciplineInfo.getDisciplineId());
    }

    /**
     * This hashes the same single field that equals compares, so equal entries share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(disciplineId);
    }
}
