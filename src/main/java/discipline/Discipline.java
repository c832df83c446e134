/*
 * Gson payload of the e-journal: a Discipline holds SubjectGroups, and each group holds
 * JournalRecords. Several getters are aliases that return the same field, so callers using either
 * name see the same list. JournalRecord has setters for score, presence and documentId, so a
 * screen can edit a record in place before it is saved. Its equality and hash depend only on
 * documentId.
 */
package discipline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.HashCodeBuilder;

import java.util.List;

/**
 * One discipline of an e-journal: its subject groups and their dated records. The student journal
 * gets a list of these; the teacher's student sheet gets one, for one student.
 */
public class Discipline {

    /**
     * The discipline's name, which also keys it (the subject filter chips show it).
     */
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * The student's mail; only the teacher's student sheet gets it.
     */
    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Null when the JSON lacks the key, since Gson leaves unmapped fields at their defaults.
     */
    @Expose
    @SerializedName("subjectGroups")
    private List<SubjectGroup> subjectGroups;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public List<SubjectGroup> getSubjectGroups() {
        return subjectGroups;
    }

    /**
     * Alias of getSubjectGroups: the same list, not a copy.
     */
    public List<SubjectGroup> getRecords() {
        return subjectGroups;
    }

    /**
     * A subject (lectures, practice…) of the discipline with its averages, attendance and records.
     */
    public static class SubjectGroup {
        @Expose
        @SerializedName("title")
        private String title;

        /**
         * The averages and the mark stay as the server's strings; nothing here parses them.
         */
        @Expose
        @SerializedName("termAverage")
        private String termAverage;

        @Expose
        @SerializedName("yearAverage")
        private String yearAverage;

        @Expose
        @SerializedName("mark")
        private String mark;

        @Expose
        @SerializedName("averageScore")
        private String averageScore;

        /**
         * An int, so a missing key leaves 0, which getCount and getTotal then return.
         */
        @Expose
        @SerializedName("countOfVisited")
        private int countOfVisited;

        @Expose
        @SerializedName("countOfPairs")
        private int countOfPairs;

        @Expose
        @SerializedName("records")
        private List<JournalRecord> records;

        /**
         * Gson builds groups through this no-arg constructor.
         */
        public SubjectGroup() {
        }

        /**
         * Copies every field; the copy shares the records list until setRecords replaces it.
         */
        public SubjectGroup(SubjectGroup group) {
            this.title = group.title;
            this.termAverage = group.termAverage;
            this.yearAverage = group.yearAverage;
            this.mark = group.mark;
            this.averageScore = group.averageScore;
            this.countOfVisited = group.countOfVisited;
            this.countOfPairs = group.countOfPairs;
            this.records = group.records;
        }

        public String getTitle() {
            return title;
        }

        public String getTermAverage() {
            return termAverage;
        }

        public String getYearAverage() {
            return yearAverage;
        }

        public String getMark() {
            return mark;
        }

        public String getAverageScore() {
            return averageScore;
        }

        public int getCountOfVisited() {
            return countOfVisited;
        }

        public int getCountOfPairs() {
            return countOfPairs;
        }

        /**
         * Lessons visited, as the student journal's counter calls it.
         */
        public int getCount() {
            // Same value as getCountOfVisited; getTotal likewise returns countOfPairs.
            return countOfVisited;
        }

        /**
         * Lessons held, as the student journal's counter calls it.
         */
        public int getTotal() {
            return countOfPairs;
        }

        public List<JournalRecord> getRecords() {
            return records;
        }

        /**
         * getAllRecords and getJournalRecords both return the records field itself, as getRecords
         * does.
         */
        public List<JournalRecord> getAllRecords() {
            return records;
        }

        public List<JournalRecord> getJournalRecords() {
            return records;
        }

        /**
         * Replaces only this group's reference. A group copied from this one, or the one this was
         * copied from, keeps the old list.
         */
        public void setRecords(List<JournalRecord> records) {
            this.records = records;
        }
    }

    /**
     * One dated entry: a mark, a presence or a control work. Records are the same record when their
     * documentId is.
     */
    public static class JournalRecord {
        /**
         * "dd.MM.yyyy HH:mm:ss", e.g. "12.03.2024 0:00:00".
         */
        @Expose
        @SerializedName("date")
        private String date;

        @Expose
        @SerializedName("subject")
        private String subject;

        /**
         * Kept as text and changed in place by setScore.
         */
        @Expose
        @SerializedName("score")
        private String score;

        /**
         * Whether the student was at the lesson.
         */
        @Expose
        @SerializedName("isThere")
        private boolean details;

        @Expose
        @SerializedName("comment")
        private String comment;

        @Expose
        @SerializedName("hasIcon")
        private boolean hasIcon;

        /**
         * The kind of control, e.g. "РС" or "РК".
         */
        @Expose
        @SerializedName("controlType")
        private String controlType;

        /**
         * isScored and isAllowEdit are plain flags from the server; this class never checks them
         * before setScore or setDetails.
         */
        @Expose
        @SerializedName("isScored")
        private boolean isScored;

        @Expose
        @SerializedName("documentId")
        private String documentId;

        @Expose
        @SerializedName("isAllowEdit")
        private boolean isAllowEdit;

        /**
         * Gson creates records through this constructor.
         */
        public JournalRecord() {
        }

        public String getDate() {
            return date;
        }

        public String getSubject() {
            return subject;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public boolean getDetails() {
            return details;
        }

        public void setDetails(boolean details) {
            this.details = details;
        }

        public String getComment() {
            return comment;
        }

        public boolean hasIcon() {
            return hasIcon;
        }

        public String getControlType() {
            return controlType;
        }

        public boolean isScored() {
            return isScored;
        }

        public String getDocumentId() {
            return documentId;
        }

        /**
         * Changing the id changes equals and hashCode, so a record already held in a hash-based
         * set or map can no longer be found there.
         */
        public void setDocumentId(String documentId) {
            this.documentId = documentId;
        }

        public boolean isAllowEdit() {
            return isAllowEdit;
        }

        @Override
        public boolean equals(Object obj) {
            // Only documentId counts; a record with none equals no other record.
            return obj instanceof JournalRecord && documentId != null
                    && documentId.equals(((JournalRecord) obj).documentId);
        }

        @Override
        public int hashCode() {
            // Only documentId feeds the hash, matching equals. With a null id, HashCodeBuilder
            // multiplies its seed once, so every such record hashes to 17 × 37 = 629.
            return new HashCodeBuilder(17, 37)
                    .append(documentId)
                    .toHashCode();
        }
    }
}
