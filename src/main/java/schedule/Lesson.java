/*
 * Holds one scheduled lesson as a Realm model that Gson fills from JSON, with place, time,
 * discipline and group fields, a report-button flag and a list of Group2 groups. State is reached
 * through the realmGet$ and realmSet$ accessors from the Realm-generated interface, and the public
 * getters call those accessors so a managed proxy reads its database row. A lesson can round-trip
 * as text: toJson4 writes it out, and the String constructor reads it back field by field.
 * getTimeRange turns the stored start and end times and the pair value into a display string.
 */
package schedule;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.schedule_LessonRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Lesson extends RealmObject implements schedule_LessonRealmProxyInterface {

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
  /**
   * This is a primitive, so it is false whenever the JSON lacks the isShowReportButton key.
   */
  @Expose
  @SerializedName("isShowReportButton")
  private boolean isShowReportButton;
  @Expose
  @SerializedName("groups")
  private RealmList<Group2> groups;


  /**
   * Realm and Gson both use this no-argument constructor; the proxy check attaches a managed
   * instance to its Realm context.
   */
  public Lesson() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Rebuilds a lesson from text such as toJson4 produces. A null or empty string makes Gson return
   * null, so the first copy step throws NullPointerException.
   */
  public Lesson(String json) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Gson fills a separate plain Lesson through the no-argument constructor. Each value is then
    // moved over with realmSet$, so on a proxy the writes go through the proxy's accessors rather
    // than straight to the fields.
    Lesson copy = new Gson().fromJson(json, Lesson.class);
    realmSet$place(copy.realmGet$place());
    realmSet$lessonDate(copy.realmGet$lessonDate());
    realmSet$placeCode(copy.realmGet$placeCode());
    realmSet$pair(copy.realmGet$pair());
    realmSet$room(copy.realmGet$room());
    realmSet$placeRoomCode(copy.realmGet$placeRoomCode());
    realmSet$subfacultyCode(copy.realmGet$subfacultyCode());
    realmSet$disciplineCode(copy.realmGet$disciplineCode());
    realmSet$discipline(copy.realmGet$discipline());
    realmSet$lessonType(copy.realmGet$lessonType());
    realmSet$onlineMeetingLink(copy.realmGet$onlineMeetingLink());
    realmSet$timeStart(copy.realmGet$timeStart());
    realmSet$timeEnd(copy.realmGet$timeEnd());
    realmSet$isShowReportButton(copy.realmGet$isShowReportButton());
    // Every field declared above is copied, including the flag and the groups list. A field added
    // to the class must also be added here, or it is lost when a lesson is rebuilt from JSON.
    realmSet$groups(copy.realmGet$groups());
  }

  @Override
  public String realmGet$place() {
    return place;
  }

  public String getPlace() {
    return realmGet$place();
  }

  @Override
  public void realmSet$place(String place) {
    this.place = place;
  }

  @Override
  public String realmGet$discipline() {
    return discipline;
  }

  @Override
  public void realmSet$discipline(String discipline) {
    this.discipline = discipline;
  }

  public String getDiscipline() {
    return realmGet$discipline();
  }

  @Override
  public String realmGet$disciplineCode() {
    return disciplineCode;
  }

  @Override
  public void realmSet$disciplineCode(String disciplineCode) {
    this.disciplineCode = disciplineCode;
  }

  public String getDisciplineCode() {
    return realmGet$disciplineCode();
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

  public RealmList<Group2> getGroups() {
    return realmGet$groups();
  }

  public boolean isShowReportButton() {
    return this.realmGet$isShowReportButton();
  }

  @Override
  public void realmSet$isShowReportButton(boolean isShowReportButton) {
    this.isShowReportButton = isShowReportButton;
  }

  @Override
  public boolean realmGet$isShowReportButton() {
    return this.isShowReportButton;
  }

  @Override
  public RealmList realmGet$groups() {
    return this.groups;
  }

  @Override
  public void realmSet$groups(RealmList groups) {
    this.groups = groups;
  }


  /**
   * A plain Gson ignores Expose, so every non-transient field is written under its SerializedName
   * key; the result can be fed back to the String constructor.
   */
  public String toJson4() {
    return new Gson().toJson(this);
  }

  public String getLessonDate() {
    return this.realmGet$lessonDate();
  }

  public String getPair() {
    return this.realmGet$pair();
  }

  public String getPlaceCode() {
    return this.realmGet$placeCode();
  }

  public String getRoom() {
    return this.realmGet$room();
  }

  public String getPlaceRoomCode() {
    return this.realmGet$placeRoomCode();
  }

  public String getSubfacultyCode() {
    return this.realmGet$subfacultyCode();
  }

  public String getLessonType() {
    return this.realmGet$lessonType();
  }

  public String getOnlineMeetingLink() {
    return this.realmGet$onlineMeetingLink();
  }

  public String getTimeStart() {
    return this.realmGet$timeStart();
  }

  public String getTimeEnd() {
    return this.realmGet$timeEnd();
  }

  /**
   * Builds the time label for display. If either time is null or empty, it returns pair alone,
   * which may itself be null. Otherwise both times must be in HH:mm:ss form and lose their
   * seconds: start 09:00:00, end 10:30:00 and pair 1 give 1 09:00 - 10:30, while an empty pair
   * gives 09:00 - 10:30.
   */
  public String getTimeRange() {
    if (TextUtils.isEmpty(getTimeStart()) || TextUtils.isEmpty(getTimeEnd())) {
      return getPair();
    }
    SimpleDateFormat fromOld = new SimpleDateFormat("HH:mm:ss", Locale.US);
    SimpleDateFormat toNew = new SimpleDateFormat("HH:mm", Locale.US);
    try {
      // A time already in HH:mm form, such as 09:00, lacks the seconds the pattern needs, so it
      // throws ParseException and falls back to pair alone. SimpleDateFormat ignores any trailing
      // text after a full match.
      String start = toNew.format(fromOld.parse(getTimeStart()));
      String end = toNew.format(fromOld.parse(getTimeEnd()));
      // The space after pair is added only when pair is non-empty, so the label never starts with
      // a space.
      return (TextUtils.isEmpty(getPair()) ? "" : getPair() + " ") + start + " - " + end;
    } catch (ParseException e) {
      return getPair();
    }
  }

}
