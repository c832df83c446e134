/*
 * One student's row inside a lesson document. It carries the name, code, mark, presence, visit
 * counts, average score, rank, type name, document id and flags for closed and editable. Setters
 * cover mark, presence, visit count, closed state and document id. Equality and hashing use
 * documentId.
 */
package app.model2;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class StudentRecord {
    @Expose
    @SerializedName("student")
    private String student;

    @Expose
    @SerializedName("mark")
    private String mark;

    @Expose
    @SerializedName("isThere")
    private boolean isThere;

    @Expose
    @SerializedName("countOfVisited")
    private int countOfVisited;

    @Expose
    @SerializedName("countOfPairs")
    private int countOfPairs;

    @Expose
    @SerializedName("averageScoreOfStudent")
    private String averageScoreOfStudent;

    @Expose
    @SerializedName("isClosed")
    private boolean isClosed;

    @Expose
    @SerializedName("documentId")
    private String documentId;

    /**
     * Read only from JSON. No setter changes it.
     */
    @Expose
    @SerializedName("isAllowEdit")
    private boolean isAllowEdit;

    @Expose
    @SerializedName("studentCode")
    private String studentCode;

    @Expose
    @SerializedName("rank")
    private String rank;

    @Expose
    @SerializedName("typeFullName")
    private String typeFullName;

    public String getAverageScoreOfStudent() {
        return averageScoreOfStudent;
    }

    public int getCountOfPairs() {
        return countOfPairs;
    }

    public int getCountOfVisited() {
        return countOfVisited;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getMark() {
        return mark;
    }

    /**
     * Two records are equal only when both documentIds are non-null and match ignoring case. If
     * either id is null the result is false, even for the same instance. The argument must be a
     * StudentRecord or the cast throws.
     */
    @Override
    public boolean equals(@NonNull Object obj) {
        StudentRecord temp = (StudentRecord) obj;
        if(documentId!=null && temp.getDocumentId()!=null) {
            return documentId.equalsIgnoreCase(temp.getDocumentId());
        }
        else {
            return false;
        }
    }

    /**
     * Only documentId feeds the hash, and it is taken with its case as stored.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17,37)
                .append(documentId)
                .toHashCode();
    }

    public String getRank() {
        return rank;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public String getStudent() {
        return student;
    }

    public String getTypeFullName() {
        return typeFullName;
    }

    public boolean isAllowEdit() {
        return isAllowEdit;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public boolean isThere() {
        return isThere;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    /**
     * This sets the visit count by itself. countOfPairs is not touched, and there is no setter for
     * it.
     */
    public void setCountOfVisited(int countOfVisited) {
        this.countOfVisited = countOfVisited;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * The presence flag maps to the JSON key "isThere", so the new value is sent under that name.
     */
    public void setThere(boolean there) {
        isThere = there;
    }
}
