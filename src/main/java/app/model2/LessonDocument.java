/*
 * A lesson document read from JSON: its date, pair number, start and end times, id, closed flag
 * and the list of StudentRecord entries. getName formats the date for a dropdown row. Equality and
 * hashing rest on lessonDocumentId alone. setClosed is the only mutator.
 */
package app.model2;

import app.common.NamedItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.time.DateTime;

public class LessonDocument implements NamedItem {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("pare")
    private int pare;

    @Expose
    @SerializedName("startDateTime")
    private String startDateTime;

    @Expose
    @SerializedName("endDateTime")
    private String endDateTime;

    /**
     * This holds the exact list Gson built, and getStudentList returns that same reference, so
     * changes made through the getter affect this document.
     */
    @Expose
    @SerializedName("studentList")
    private List<StudentRecord> studentList;

    @Expose
    @SerializedName("lessonDocumentId")
    private String lessonDocumentId;

    @Expose
    @SerializedName("isClosed")
    private boolean isClosed;

    public String getDate() {
        return date;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getLessonDocumentId() {
        return lessonDocumentId;
    }

    public int getPare() {
        return pare;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    /**
     * Two documents are equal when their lessonDocumentId values match, and two null ids count as
     * equal. Any other type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LessonDocument)) return false;
        LessonDocument lessonDocument = (LessonDocument) obj;
        return Objects.equals(this.lessonDocumentId, lessonDocument.getLessonDocumentId());
    }

    public List<StudentRecord> getStudentList() {
        return studentList;
    }

    public boolean isClosed() {
        return isClosed;
    }

    /**
     * The text of the lesson's row in the date dropdown: its date as "dd MMM yyyy".
     */
    @Override
    public String getName() {
        // Joda parses the date string, so it must be in a form Joda accepts, such as an ISO date.
        // The month abbreviation follows the default locale.
        return new DateTime(date).toString("dd MMM yyyy");
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    @Override
    public int hashCode() {
        // lessonDocumentId alone feeds the hash, as it alone decides equality.
        return new HashCodeBuilder(17, 37)
                .append(lessonDocumentId)
                .toHashCode();
    }

}
