// Stand-in for the interface that Realm's annotation processor generates for schedule.ExamDay: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface schedule_ExamDayRealmProxyInterface {
    public String realmGet$lessonDayOfWeek();
    public void realmSet$lessonDayOfWeek(String value);
    public String realmGet$lessonDate();
    public void realmSet$lessonDate(String value);
    public RealmList<schedule.Exam> realmGet$exams();
    public void realmSet$exams(RealmList<schedule.Exam> value);
}
