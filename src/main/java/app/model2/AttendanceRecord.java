/*
 * Holds one student's attendance entry for one lesson: date, pair, discipline, group, mark,
 * presence, visit counts, average score and closed state, all read from JSON by the field names
 * given in @SerializedName. The class extends RealmObject, so Realm can store it. The realmGet$
 * and realmSet$ accessors come from the proxy interface that Realm generates for this class. On a
 * plain unmanaged instance they read and write the fields directly. Realm's generated proxy
 * subclass overrides them to work on the stored object instead.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_model2_AttendanceRecordRealmProxyInterface;

public class AttendanceRecord extends RealmObject implements app_model2_AttendanceRecordRealmProxyInterface {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("student")
    private String student;

    @Expose
    @SerializedName("studentCode")
    private String studentCode;

    @Expose
    @SerializedName("mark")
    private String mark;

    /**
     * The JSON key here is "isHere", while StudentRecord reads presence from "isThere". A payload
     * using one key does not fill the other class's flag.
     */
    @Expose
    @SerializedName("isHere")
    private boolean isHere;

    @Expose
    @SerializedName("pare")
    private String pare;

    @Expose
    @SerializedName("discipline")
    private String discipline;

    @Expose
    @SerializedName("group")
    private String group;

    @Expose
    @SerializedName("documentId")
    private String documentId;

    @Expose
    @SerializedName("groupId")
    private String groupId;

    @Expose
    @SerializedName("disciplineId")
    private String disciplineId;

    /**
     * This count and countOfPairs are primitive ints, so a missing JSON key leaves them at 0
     * rather than null.
     */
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

    /**
     * Realm creates managed instances as its proxy subclass. Only those need their object context
     * injected here. A plain `new AttendanceRecord()` skips that step and stays unmanaged.
     */
    public AttendanceRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessors return and set the raw field with no conversion or validation, so null strings
     * pass through unchanged.
     */
    @Override
    public String realmGet$averageScoreOfStudent() {
        return this.averageScoreOfStudent;
    }

    @Override
    public void realmSet$groupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$pare(String pare) {
        this.pare = pare;
    }

    @Override
    public boolean realmGet$isClosed() {
        return this.isClosed;
    }

    @Override
    public void realmSet$averageScoreOfStudent(String averageScoreOfStudent) {
        this.averageScoreOfStudent = averageScoreOfStudent;
    }

    @Override
    public String realmGet$pare() {
        return this.pare;
    }

    @Override
    public String realmGet$disciplineId() {
        return this.disciplineId;
    }

    @Override
    public void realmSet$isClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    @Override
    public void realmSet$studentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    @Override
    public String realmGet$mark() {
        return this.mark;
    }

    @Override
    public String realmGet$studentCode() {
        return this.studentCode;
    }

    @Override
    public void realmSet$mark(String mark) {
        this.mark = mark;
    }

    @Override
    public void realmSet$countOfVisited(int countOfVisited) {
        this.countOfVisited = countOfVisited;
    }

    @Override
    public int realmGet$countOfVisited() {
        return this.countOfVisited;
    }

    @Override
    public void realmSet$countOfPairs(int countOfPairs) {
        this.countOfPairs = countOfPairs;
    }

    @Override
    public String realmGet$student() {
        return this.student;
    }

    @Override
    public int realmGet$countOfPairs() {
        return this.countOfPairs;
    }

    @Override
    public void realmSet$student(String student) {
        this.student = student;
    }

    @Override
    public boolean realmGet$isHere() {
        return this.isHere;
    }

    @Override
    public String realmGet$groupId() {
        return this.groupId;
    }

    @Override
    public void realmSet$documentId(String documentId) {
        this.documentId = documentId;
    }

    @Override
    public String realmGet$documentId() {
        return this.documentId;
    }

    @Override
    public String realmGet$date() {
        return this.date;
    }

    @Override
    public String realmGet$discipline() {
        return this.discipline;
    }

    @Override
    public String realmGet$group() {
        return this.group;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$discipline(String discipline) {
        this.discipline = discipline;
    }

    @Override
    public void realmSet$group(String group) {
        this.group = group;
    }

    @Override
    public void realmSet$disciplineId(String disciplineId) {
        this.disciplineId = disciplineId;
    }

    @Override
    public void realmSet$isHere(boolean isHere) {
        this.isHere = isHere;
    }

}
