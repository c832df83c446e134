/*
 * Groups the exams of one calendar day as a Realm model read from JSON, holding the weekday name,
 * the date string and the list of Exam entries, and builds a short two-line label for that day.
 * Public getters go through the realmGet$ accessors so a managed proxy reads its stored values.
 */
package schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.schedule_ExamDayRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExamDay extends RealmObject implements schedule_ExamDayRealmProxyInterface {
  @Expose
  @SerializedName("lessonDayOfWeek")
  private String lessonDayOfWeek;

  @Expose
  @SerializedName("lessonDate")
  private String lessonDate;

  @Expose
  @SerializedName("exams")
  private RealmList<Exam> exams;

  public ExamDay() {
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
  public RealmList realmGet$exams() {
    return this.exams;
  }

  @Override
  public void realmSet$exams(RealmList exams) {
    this.exams = exams;
  }

  public RealmList<Exam> getExams() {
    return this.realmGet$exams();
  }

  public String getLessonDayOfWeek() {
    return this.realmGet$lessonDayOfWeek();
  }

  public String getLessonDate() {
    return this.realmGet$lessonDate();
  }

  /**
   * Returns the weekday abbreviation, a newline, then the date without its year: a lessonDate in
   * dd.MM.yyyy form with a lessonDayOfWeek of Вторник gives ВТ, a newline, then dd.MM. Only
   * ParseException is caught, so lessonDate must not be null.
   */
  public String getDayLabel() {
    SimpleDateFormat fromOld = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
    SimpleDateFormat toNew = new SimpleDateFormat("dd.MM", Locale.US);
    String out = "";
    try {
      out = toNew.format(fromOld.parse(getLessonDate()));
    } catch (ParseException e) {
      Date date = new Date();
      date.setTime(0);
      // A date that does not parse leaves the second line empty instead of failing the whole
      // label.
      out = "";
    }

    String day = "";
    if (getLessonDayOfWeek() != null) {
      // Matching uses the lowercased name, so capitalised input still matches. A null or unknown
      // name leaves the first line empty, and the label then starts with the newline.
      switch (getLessonDayOfWeek().toLowerCase()) {
        case "понедельник":
          day += "ПН";
          break;
        case "вторник":
          day += "ВТ";
          break;
        case "среда":
          day += "СР";
          break;
        case "четверг":
          day += "ЧТ";
          break;
        case "пятница":
          day += "ПТ";
          break;
        case "суббота":
          day += "СБ";
          break;
        case "воскресенье":
          day += "ВС";
          break;
      }
    }
    return day + "\n" + out;
  }
}
