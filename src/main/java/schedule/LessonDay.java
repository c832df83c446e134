/*
 * Groups the lessons of one day as a Realm model read from JSON: the weekday name, the date string
 * and the list of Lesson entries, each kept as the raw text or list from the JSON with no parsing.
 * Public getters read through the realmGet$ accessors so a managed proxy returns its stored
 * values.
 */
package schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.schedule_LessonDayRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LessonDay extends RealmObject implements schedule_LessonDayRealmProxyInterface {
  @Expose
  @SerializedName("lessonDayOfWeek")
  private String lessonDayOfWeek;

  @Expose
  @SerializedName("lessonDate")
  private String lessonDate;

  @Expose
  @SerializedName("lessons")
  private RealmList<Lesson> lessons;

  /**
   * Realm requires this no-argument constructor; only a proxy subclass passes the check and
   * attaches its Realm context.
   */
  public LessonDay() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public String realmGet$lessonDayOfWeek() {
    return this.lessonDayOfWeek;
  }

  @Override
  public void realmSet$lessonDayOfWeek(String lessonDayOfWeek) {
    this.lessonDayOfWeek = lessonDayOfWeek;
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
  public RealmList realmGet$lessons() {
    return this.lessons;
  }

  @Override
  public void realmSet$lessons(RealmList lessons) {
    this.lessons = lessons;
  }

  public String getLessonDayOfWeek() {
    return this.realmGet$lessonDayOfWeek();
  }

  public String getLessonDate() {
    return this.realmGet$lessonDate();
  }

  public RealmList<Lesson> getLessons() {
    return this.realmGet$lessons();
  }
}
