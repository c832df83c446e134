package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.r0_2;

/**
 * A Realm-stored attendance entry that Gson also fills from JSON through the same annotated
 * fields.
 */
public class AttendanceRecord extends RealmObject implements r0_2 {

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

    @Expose
    @SerializedName("isHere")
    private boolean isHere;

    /**
     * Here pare is a String, while LessonDocument holds it as an int, so values moving between the
     * two need conversion.
     */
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
     * When Realm builds this as its generated proxy subclass, the object context has to be
     * injected before any accessor runs. A plain new instance is not a proxy and skips this.
     */
    public AttendanceRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each override below reads or writes exactly one field. The body shows which field, since the
     * short method name does not.
     */
    @Override
    public String C0() {
        return this.averageScoreOfStudent;
    }

    @Override
    public void D(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void D0(String pare) {
        this.pare = pare;
    }

    @Override
    public boolean E() {
        return this.isClosed;
    }

    @Override
    public void E0(String averageScoreOfStudent) {
        this.averageScoreOfStudent = averageScoreOfStudent;
    }

    @Override
    public String F() {
        return this.pare;
    }

    @Override
    public String G() {
        return this.disciplineId;
    }

    @Override
    public void G0(boolean isClosed) {
        this.isClosed = isClosed;
    }

    @Override
    public void I(String studentCode) {
        this.studentCode = studentCode;
    }

    @Override
    public String J0() {
        return this.mark;
    }

    @Override
    public String K0() {
        return this.studentCode;
    }

    @Override
    public void L(String mark) {
        this.mark = mark;
    }

    @Override
    public void L0(int countOfVisited) {
        this.countOfVisited = countOfVisited;
    }

    @Override
    public int M() {
        return this.countOfVisited;
    }

    @Override
    public void T(int countOfPairs) {
        this.countOfPairs = countOfPairs;
    }

    @Override
    public String V() {
        return this.student;
    }

    @Override
    public int b0() {
        return this.countOfPairs;
    }

    @Override
    public void i0(String student) {
        this.student = student;
    }

    @Override
    public boolean j0() {
        return this.isHere;
    }

    @Override
    public String k0() {
        return this.groupId;
    }

    @Override
    public void n0(String documentId) {
        this.documentId = documentId;
    }

    @Override
    public String p0() {
        return this.documentId;
    }

    /**
     * These realmGet$/realmSet$ names repeat the field names date, discipline and group, so
     * renaming one of those fields means renaming its accessors too.
     */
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
    public void u0(String disciplineId) {
        this.disciplineId = disciplineId;
    }

    @Override
    public void w0(boolean isHere) {
        this.isHere = isHere;
    }

}
