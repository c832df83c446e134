/*
 * Holds one gradebook entry as a Realm-persisted object whose fields Gson fills from the JSON keys
 * named in the @SerializedName annotations. Apart from plain getters and setters, its only logic
 * is getGradeInfo, which reads formControl, examForm and part and joins the non-empty ones into
 * one display string. Every field except semester and the boolean flags is a String, so dates,
 * links and identifiers arrive and stay as unparsed text.
 */
package ru.zalrenix.mobileportal.gradebook.payload;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Extending RealmObject makes instances storable by Realm, and every field declared here is part
 * of the stored schema, so adding, removing or renaming one is a schema change that Realm requires
 * a migration for.
 */
public class Grade extends RealmObject {

    @SerializedName("subfaculty")
    @Expose
    private String subfaculty;
    @SerializedName("subfacultyGuid")
    @Expose
    private String subfacultyGuid;
    @SerializedName("group")
    @Expose
    private String group;
    @SerializedName("contractName")
    @Expose
    private String contractName;
    @SerializedName("contractGuid")
    @Expose
    private String contractGuid;
    /**
     * Boxed Integer, so it is null when the JSON omits the key or sends null; callers that unbox
     * it must check first.
     */
    @SerializedName("semester")
    @Expose
    private Integer semester;
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("examForm")
    @Expose
    private String examForm;
    @SerializedName("teacherFio")
    @Expose
    private String teacherFio;
    @SerializedName("teacherMail")
    @Expose
    private String teacherMail;
    @SerializedName("formControl")
    @Expose
    private String formControl;
    @SerializedName("discipline")
    @Expose
    private String discipline;
    @SerializedName("disciplineGuid")
    @Expose
    private String disciplineGuid;
    @SerializedName("lazDatetime")
    @Expose
    private String lazDatetime;
    @SerializedName("lazMeetingUrl")
    @Expose
    private String lazMeetingUrl;
    @SerializedName("lazNumber")
    @Expose
    private String lazNumber;
    @SerializedName("part")
    @Expose
    private String part;
    @SerializedName("examDate")
    @Expose
    private String examDate;
    /**
     * The boolean flags are primitives: a missing key leaves them false, because Gson creates the
     * object through the no-arg constructor and then writes only the keys present in the JSON.
     */
    @SerializedName("isAllowedRecord")
    @Expose
    private boolean isAllowedRecord;
    @SerializedName("isRecorded")
    @Expose
    private boolean isRecorded;
    @SerializedName("isIzo")
    @Expose
    private boolean isIzo;
    @SerializedName("isPractice")
    @Expose
    private boolean isPractice;
    @SerializedName("lazUrl")
    @Expose
    private String lazUrl;
    @SerializedName("isElective")
    @Expose
    private boolean isElective;
    @SerializedName("lazPlace")
    @Expose
    private String lazPlace;
    @SerializedName("lazPlaceRoom")
    @Expose
    private String lazPlaceRoom;

    /**
     * Realm needs a public no-argument constructor, and Gson also uses it to create instances
     * before it fills the fields.
     */
    public Grade() {
    }

    public String getSubfaculty() {
        return subfaculty;
    }

    public void setSubfaculty(String subfaculty) {
        this.subfaculty = subfaculty;
    }

    public String getSubfacultyGuid() {
        return subfacultyGuid;
    }

    public void setSubfacultyGuid(String subfacultyGuid) {
        this.subfacultyGuid = subfacultyGuid;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractGuid() {
        return contractGuid;
    }

    public void setContractGuid(String contractGuid) {
        this.contractGuid = contractGuid;
    }

    public Integer getSemester() {
        return semester;
    }

    public void setSemester(Integer semester) {
        this.semester = semester;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getExamForm() {
        return examForm;
    }

    public void setExamForm(String examForm) {
        this.examForm = examForm;
    }

    public String getTeacherFio() {
        return teacherFio;
    }

    public void setTeacherFio(String teacherFio) {
        this.teacherFio = teacherFio;
    }

    public String getTeacherMail() {
        return teacherMail;
    }

    public void setTeacherMail(String teacherMail) {
        this.teacherMail = teacherMail;
    }

    public String getFormControl() {
        return formControl;
    }

    public void setFormControl(String formControl) {
        this.formControl = formControl;
    }

    public String getDiscipline() {
        return discipline;
    }

    public void setDiscipline(String discipline) {
        this.discipline = discipline;
    }

    public String getDisciplineGuid() {
        return disciplineGuid;
    }

    public void setDisciplineGuid(String disciplineGuid) {
        this.disciplineGuid = disciplineGuid;
    }

    public String getLazDatetime() {
        return lazDatetime;
    }

    public void setLazDatetime(String lazDatetime) {
        this.lazDatetime = lazDatetime;
    }

    public String getLazMeetingUrl() {
        return lazMeetingUrl;
    }

    public void setLazMeetingUrl(String lazMeetingUrl) {
        this.lazMeetingUrl = lazMeetingUrl;
    }

    public String getLazNumber() {
        return lazNumber;
    }

    public void setLazNumber(String lazNumber) {
        this.lazNumber = lazNumber;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public boolean isAllowedRecord() {
        return isAllowedRecord;
    }

    public void setAllowedRecord(boolean allowedRecord) {
        isAllowedRecord = allowedRecord;
    }

    public boolean isRecorded() {
        return isRecorded;
    }

    public void setRecorded(boolean recorded) {
        isRecorded = recorded;
    }

    public boolean isIzo() {
        return isIzo;
    }

    public void setIzo(boolean izo) {
        isIzo = izo;
    }

    public boolean isPractice() {
        return isPractice;
    }

    public void setPractice(boolean practice) {
        isPractice = practice;
    }

    public String getLazUrl() {
        return lazUrl;
    }

    public void setLazUrl(String lazUrl) {
        this.lazUrl = lazUrl;
    }

    public boolean isElective() {
        return isElective;
    }

    public void setElective(boolean elective) {
        isElective = elective;
    }

    public String getLazPlace() {
        return lazPlace;
    }

    public void setLazPlace(String lazPlace) {
        this.lazPlace = lazPlace;
    }

    public String getLazPlaceRoom() {
        return lazPlaceRoom;
    }

    public void setLazPlaceRoom(String lazPlaceRoom) {
        this.lazPlaceRoom = lazPlaceRoom;
    }

    /**
     * Builds a one-line summary of the control type, exam form and part, separated by " • ". For
     * formControl "A", examForm "B" and part "2" it returns "A • B • Часть 2"; with all three null
     * or empty it returns an empty string.
     */
    public String getGradeInfo() {
        String semester = "";
        // TextUtils.isEmpty treats null and "" alike, so a missing value is skipped rather than
        // printed as "null".
        if (!TextUtils.isEmpty(formControl)) {
            // Any control type containing "дифф", in any letter case, is replaced by the fixed
            // label "Дифф. зачет" instead of the raw server text; the lowercase copy is used only
            // for the check.
            if (formControl.toLowerCase().contains("дифф")) {
                semester += "Дифф. зачет";
            } else {
                semester += formControl;
            }
        }
        // The separator always goes before examForm, so when formControl is empty the result
        // starts with the separator, e.g. " • B".
        if (!TextUtils.isEmpty(examForm)) {
            semester += " • " + examForm;
        }
        // The part value is prefixed with "Часть" and appended last, after the same separator.
        if (!TextUtils.isEmpty(part)) {
            semester += " • Часть " + part;
        }
        return semester;
    }
}
