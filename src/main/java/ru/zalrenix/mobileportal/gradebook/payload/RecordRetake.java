/*
 * Groups the identifiers, control form, exam form, semester, place and slot data of a retake into
 * one mutable object that Gson maps under the JSON keys in its annotations. It holds no logic:
 * callers fill it through setters and read it back through getters. Unlike Grade it is not a
 * RealmObject, and placeName sits beside the mapped fields without any mapping annotations.
 */
package ru.zalrenix.mobileportal.gradebook.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecordRetake {

    @SerializedName("contractGuid")
    @Expose
    private String contractGuid;
    @SerializedName("disciplineGuid")
    @Expose
    private String disciplineGuid;
    @SerializedName("formControl")
    @Expose
    private String formControl;
    @SerializedName("examForm")
    @Expose
    private String examForm;
    /**
     * Primitive int: passing Grade.getSemester() here unboxes that Integer, which throws
     * NullPointerException when it is null, and an absent key deserializes as 0.
     */
    @SerializedName("semester")
    @Expose
    private int semester;
    @SerializedName("placeGuid")
    @Expose
    private String placeGuid;
    @SerializedName("lazNumber")
    @Expose
    private String lazNumber;
    /**
     * The JSON key is "lazDateTime" with a capital T, while Grade maps "lazDatetime"; Gson treats
     * the two spellings as different keys.
     */
    @SerializedName("lazDateTime")
    @Expose
    private String lazDatetime;
    @SerializedName("part")
    @Expose
    private String part;
    @SerializedName("isIzo")
    @Expose
    private boolean isIzo;
    @SerializedName("subfacultyGuid")
    @Expose
    private String subfacultyGuid;

    private String placeName;

    public String getContractGuid() {
        return contractGuid;
    }

    public String getDisciplineGuid() {
        return disciplineGuid;
    }

    public String getExamForm() {
        return examForm;
    }

    public String getFormControl() {
        return formControl;
    }

    public String getLazDatetime() {
        return lazDatetime;
    }

    public String getLazNumber() {
        return lazNumber;
    }

    public String getPart() {
        return part;
    }

    public String getPlaceGuid() {
        return placeGuid;
    }

    public int getSemester() {
        return semester;
    }

    public boolean isIzo() {
        return isIzo;
    }

    public String getSubfacultyGuid() {
        return subfacultyGuid;
    }

    public void setContractGuid(String contractGuid) {
        this.contractGuid = contractGuid;
    }

    public void setDisciplineGuid(String disciplineGuid) {
        this.disciplineGuid = disciplineGuid;
    }

    public void setExamForm(String examForm) {
        this.examForm = examForm;
    }

    public void setFormControl(String formControl) {
        this.formControl = formControl;
    }

    public void setLazDatetime(String lazDatetime) {
        this.lazDatetime = lazDatetime;
    }

    public void setLazNumber(String lazNumber) {
        this.lazNumber = lazNumber;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setPlaceGuid(String placeGuid) {
        this.placeGuid = placeGuid;
    }

    public void setSemester(int semester) {
        this.semester = semester;
    }

    public void setIzo(boolean izo) {
        isIzo = izo;
    }

    public void setSubfacultyGuid(String subfacultyGuid) {
        this.subfacultyGuid = subfacultyGuid;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
