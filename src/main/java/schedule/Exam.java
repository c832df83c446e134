package schedule;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.R0_2;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Exam extends RealmObject implements R0_2 {
  @Expose
  @SerializedName("place")
  private String place;

  @Expose
  @SerializedName("lessonDate")
  private String lessonDate;

  @Expose
  @SerializedName("placeCode")
  private String placeCode;

  @Expose
  @SerializedName("pair")
  private String pair;
  @Expose
  @SerializedName("room")
  private String room;
  @Expose
  @SerializedName("placeRoomCode")
  private String placeRoomCode;
  @Expose
  @SerializedName("subfacultyCode")
  private String subfacultyCode;
  @Expose
  @SerializedName("discipline")
  private String discipline;
  @Expose
  @SerializedName("disciplineCode")
  private String disciplineCode;
  @Expose
  @SerializedName("lessonType")
  private String lessonType;
  @Expose
  @SerializedName("onlineMeetingLink")
  private String onlineMeetingLink;
  @Expose
  @SerializedName("timeStart")
  private String timeStart;
  @Expose
  @SerializedName("timeEnd")
  private String timeEnd;

  @Expose
  @SerializedName("type")
  private String type;

  @Expose
  @SerializedName("form")
  private String form;

  /**
   * The public getters go through the interface accessors instead of the fields, so an overriding
   * subclass supplies the value.
   */
  public String getType() {
    return realmGet$type();
  }

  @Override
  public void realmSet$type(String type) {
    this.type = type;
  }

  @Override
  public String realmGet$type() {
    return type;
  }

  public String getDiscipline() {
    return realmGet$discipline();
  }

  @Override
  public void realmSet$discipline(String discipline) {
    this.discipline = discipline;
  }

  @Override
  public String realmGet$discipline() {
    return discipline;
  }

  @Override
  public void realmSet$disciplineCode(String disciplineCode) {
    this.disciplineCode = disciplineCode;
  }

  @Override
  public String realmGet$disciplineCode() {
    return disciplineCode;
  }

  @Expose
  @SerializedName("groups")
  private RealmList<Group2> groups;

  public Exam() {
    // Realm proxies get their object context here. Instances made by Gson or by new skip the cast.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public String B() {
    return this.lessonDate;
  }

  @Override
  public void y(String lessonDate) {
    this.lessonDate = lessonDate;
  }

  @Override
  public String j() {
    return this.pair;
  }

  @Override
  public void z(String pair) {
    this.pair = pair;
  }

  @Override
  public String h() {
    return this.placeCode;
  }

  @Override
  public void realmSet$place(String place) {
    this.place = place;
  }

  @Override
  public String realmGet$place() {
    return place;
  }

  @Override
  public void i(String placeCode) {
    this.placeCode = placeCode;
  }

  @Override
  public String x() {
    return this.room;
  }

  @Override
  public void c(String room) {
    this.room = room;
  }

  @Override
  public String r() {
    return this.placeRoomCode;
  }

  @Override
  public void k(String placeRoomCode) {
    this.placeRoomCode = placeRoomCode;
  }

  @Override
  public String b() {
    return this.subfacultyCode;
  }

  @Override
  public void a(String subfacultyCode) {
    this.subfacultyCode = subfacultyCode;
  }

  @Override
  public String v() {
    return this.lessonType;
  }

  @Override
  public void q(String lessonType) {
    this.lessonType = lessonType;
  }

  @Override
  public String A() {
    return this.onlineMeetingLink;
  }

  @Override
  public void n(String onlineMeetingLink) {
    this.onlineMeetingLink = onlineMeetingLink;
  }

  @Override
  public String t() {
    return this.timeStart;
  }

  @Override
  public void f(String timeStart) {
    this.timeStart = timeStart;
  }

  @Override
  public String g() {
    return this.timeEnd;
  }

  @Override
  public void u(String timeEnd) {
    this.timeEnd = timeEnd;
  }

  @Override
  public String P() {
    return this.form;
  }

  @Override
  public void s0(String form) {
    this.form = form;
  }

  /**
   * Returns the stored list object itself, not a copy, so changes made through it affect this
   * exam.
   */
  @Override
  public RealmList l() {
    return this.groups;
  }

  @Override
  public void e(RealmList groups) {
    this.groups = groups;
  }

  public String toJson3() {
    return (new Gson()).toJson(this);
  }

  public String getPlace() {
    return realmGet$place();
  }

  public String getForm() {
    return this.P();
  }

  public String getRoom() {
    return this.x();
  }

  public String getTimeStart() {
    return this.t();
  }

  public RealmList<Group2> getGroups() {
    return this.l();
  }

  public String getOnlineMeetingLink() {
    return this.A();
  }
}
