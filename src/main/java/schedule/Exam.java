/*
 * Holds one exam entry as a Realm model that Gson fills from JSON, each field taking the key named
 * in its SerializedName annotation. All stored state lives in private fields reached only through
 * the realmGet$ and realmSet$ accessors, which implement the Realm-generated proxy interface. The
 * public getters go through these accessors rather than the fields, so a managed Realm proxy,
 * which overrides them, reads from its database row. ExamDay keeps a list of these entries, and
 * each entry carries its own list of Group2 groups.
 */
package schedule;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.schedule_ExamRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Every field is a plain string except groups, and none is parsed or checked here, so any of them
 * may be null when its key is absent from the JSON.
 */
public class Exam extends RealmObject implements schedule_ExamRealmProxyInterface {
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
   * Reads through the accessor instead of the field so managed and unmanaged instances behave the
   * same; the other public getters below follow the same rule.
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

  /**
   * Declared among the methods but serialized and persisted like the fields above; it holds the
   * Group2 entries read from the groups key and stays null when the JSON has no such key.
   */
  @Expose
  @SerializedName("groups")
  private RealmList<Group2> groups;

  /**
   * Realm needs a public no-argument constructor. The instanceof check is true only for a proxy
   * subclass, which then attaches itself to its Realm context before any accessor runs.
   */
  public Exam() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public String realmGet$lessonDate() {
    return this.lessonDate;
  }

  @Override
  public void realmSet$lessonDate(String lessonDate) {
    this.lessonDate = lessonDate;
  }

  @Override
  public String realmGet$pair() {
    return this.pair;
  }

  @Override
  public void realmSet$pair(String pair) {
    this.pair = pair;
  }

  @Override
  public String realmGet$placeCode() {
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
  public void realmSet$placeCode(String placeCode) {
    this.placeCode = placeCode;
  }

  @Override
  public String realmGet$room() {
    return this.room;
  }

  @Override
  public void realmSet$room(String room) {
    this.room = room;
  }

  @Override
  public String realmGet$placeRoomCode() {
    return this.placeRoomCode;
  }

  @Override
  public void realmSet$placeRoomCode(String placeRoomCode) {
    this.placeRoomCode = placeRoomCode;
  }

  @Override
  public String realmGet$subfacultyCode() {
    return this.subfacultyCode;
  }

  @Override
  public void realmSet$subfacultyCode(String subfacultyCode) {
    this.subfacultyCode = subfacultyCode;
  }

  @Override
  public String realmGet$lessonType() {
    return this.lessonType;
  }

  @Override
  public void realmSet$lessonType(String lessonType) {
    this.lessonType = lessonType;
  }

  @Override
  public String realmGet$onlineMeetingLink() {
    return this.onlineMeetingLink;
  }

  @Override
  public void realmSet$onlineMeetingLink(String onlineMeetingLink) {
    this.onlineMeetingLink = onlineMeetingLink;
  }

  @Override
  public String realmGet$timeStart() {
    return this.timeStart;
  }

  @Override
  public void realmSet$timeStart(String timeStart) {
    this.timeStart = timeStart;
  }

  @Override
  public String realmGet$timeEnd() {
    return this.timeEnd;
  }

  @Override
  public void realmSet$timeEnd(String timeEnd) {
    this.timeEnd = timeEnd;
  }

  @Override
  public String realmGet$form() {
    return this.form;
  }

  @Override
  public void realmSet$form(String form) {
    this.form = form;
  }

  /**
   * The raw RealmList types match the generated interface's signatures; callers get the typed list
   * through getGroups.
   */
  @Override
  public RealmList realmGet$groups() {
    return this.groups;
  }

  @Override
  public void realmSet$groups(RealmList groups) {
    this.groups = groups;
  }

  /**
   * A plain Gson instance ignores Expose and writes every non-transient field under its
   * SerializedName key, so the output has the same shape as the input JSON. A new Gson is built on
   * each call.
   */
  public String toJson3() {
    return (new Gson()).toJson(this);
  }

  public String getPlace() {
    return realmGet$place();
  }

  public String getForm() {
    return this.realmGet$form();
  }

  public String getRoom() {
    return this.realmGet$room();
  }

  public String getTimeStart() {
    return this.realmGet$timeStart();
  }

  public RealmList<Group2> getGroups() {
    return this.realmGet$groups();
  }

  public String getOnlineMeetingLink() {
    return this.realmGet$onlineMeetingLink();
  }
}
