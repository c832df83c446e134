package schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.N0_2;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A schedule day and its lessons. The public getters read through the interface accessors, so a
 * subclass that overrides those accessors supplies the values.
 */
public class LessonDay extends RealmObject implements N0_2 {
  @Expose
  @SerializedName("lessonDayOfWeek")
  private String lessonDayOfWeek;

  @Expose
  @SerializedName("lessonDate")
  private String lessonDate;

  @Expose
  @SerializedName("lessons")
  private RealmList<Lesson> lessons;

  public LessonDay() {
    // Only Realm proxy subclasses pass this check. Plain instances skip the context injection.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public String s() {
    return this.lessonDayOfWeek;
  }

  @Override
  public void p(String lessonDayOfWeek) {
    this.lessonDayOfWeek = lessonDayOfWeek;
  }

  @Override
  public String C() {
    return this.lessonDate;
  }

  @Override
  public void d(String lessonDate) {
    this.lessonDate = lessonDate;
  }

  @Override
  public RealmList f0() {
    return this.lessons;
  }

  @Override
  public void A0(RealmList lessons) {
    this.lessons = lessons;
  }

  public String getLessonDayOfWeek() {
    return this.s();
  }

  public String getLessonDate() {
    return this.C();
  }

  public RealmList<Lesson> getLessons() {
    return this.f0();
  }
}
