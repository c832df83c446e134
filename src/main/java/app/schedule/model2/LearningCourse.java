/*
 * Gson model tying a discipline and group to two course stages, learning and testing, each with
 * its own name, URL and start and end dates kept as unparsed strings.
 */
package app.schedule.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LearningCourse {

    @Expose
    @SerializedName("discipline")
    private String discipline;

    @Expose
    @SerializedName("group")
    private String group;

    @Expose
    @SerializedName("learningCourseName")
    private String learningCourseName;

    /**
     * URLs are stored as received; nothing here checks their form.
     */
    @Expose
    @SerializedName("learningCourseUrl")
    private String learningCourseUrl;

    /**
     * Start and end values are independent strings, so no ordering between start, end or the two
     * stages is enforced.
     */
    @Expose
    @SerializedName("learningDateEnd")
    private String learningDateEnd;

    @Expose
    @SerializedName("learningDateStart")
    private String learningDateStart;

    /**
     * The testing fields mirror the learning fields one for one; each getter returns its field
     * unchanged, or null if the key was absent.
     */
    @Expose
    @SerializedName("testingCourseName")
    private String testingCourseName;

    @Expose
    @SerializedName("testingCourseUrl")
    private String testingCourseUrl;

    @Expose
    @SerializedName("testingDateEnd")
    private String testingDateEnd;

    @Expose
    @SerializedName("testingDateStart")
    private String testingDateStart;

    public String getDiscipline() {
        return this.discipline;
    }

    public String getGroup() {
        return this.group;
    }

    public String getLearningCourseName() {
        return this.learningCourseName;
    }

    public String getLearningCourseUrl() {
        return this.learningCourseUrl;
    }

    public String getLearningDateEnd() {
        return this.learningDateEnd;
    }

    public String getLearningDateStart() {
        return this.learningDateStart;
    }

    public String getTestingCourseName() {
        return this.testingCourseName;
    }

    public String getTestingCourseUrl() {
        return this.testingCourseUrl;
    }

    public String getTestingDateEnd() {
        return this.testingDateEnd;
    }

    public String getTestingDateStart() {
        return this.testingDateStart;
    }
}
