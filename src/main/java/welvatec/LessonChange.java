/*
 * Holds one lesson change as strings that Gson reads from and writes to JSON under the
 * SerializedName keys.
 */
package welvatec;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LessonChange {

    @SerializedName("placeRoomCode")
    @Expose private String placeRoomCode; // код кабинета
    @SerializedName("subfacultyCode")
    @Expose private String subfacultyCode;
    @SerializedName("teacherCode")
    @Expose private String teacherCode; // код учителя
    @SerializedName("lessonDate")
    @Expose private String lessonDate; // дата пары
    @SerializedName("comment")
    @Expose private String comment; // комментарий
    @SerializedName("pair")
    @Expose private String pair; // код пары
    @SerializedName("reasonCode")
    @Expose private String reasonCode; // код причины
    @SerializedName("disciplineCode")
    @Expose private String disciplineCode; // код дисциплины
    @SerializedName("placeCode")
    @Expose private String placeCode;

    /**
     * The nine-argument constructor does not set this; it gets its value from JSON.
     */
    @SerializedName("number")
    @Expose private String number;

    public String getNumber() {
        return number;
    }

    /**
     * The no-argument constructor lets Gson create the object before filling fields from JSON.
     */
    public LessonChange() {
    }

    /**
     * The parameter order differs from the field order: placeCode is the third argument, after
     * subfacultyCode.
     */
    public LessonChange(String placeRoomCode, String subfacultyCode, String placeCode, String teacherCode, String lessonDate, String comment, String pair, String reasonCode, String disciplineCode) {
        this.placeRoomCode = placeRoomCode;
        this.subfacultyCode = subfacultyCode;
        this.teacherCode = teacherCode;
        this.lessonDate = lessonDate;
        this.comment = comment;
        this.pair = pair;
        this.reasonCode = reasonCode;
        this.disciplineCode = disciplineCode;
        this.placeCode = placeCode;
    }
}
