// Stand-in for the interface that Realm's annotation processor generates for schedule.Lesson: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface schedule_LessonRealmProxyInterface {
    public String realmGet$place();
    public void realmSet$place(String value);
    public String realmGet$lessonDate();
    public void realmSet$lessonDate(String value);
    public String realmGet$placeCode();
    public void realmSet$placeCode(String value);
    public String realmGet$pair();
    public void realmSet$pair(String value);
    public String realmGet$room();
    public void realmSet$room(String value);
    public String realmGet$placeRoomCode();
    public void realmSet$placeRoomCode(String value);
    public String realmGet$subfacultyCode();
    public void realmSet$subfacultyCode(String value);
    public String realmGet$discipline();
    public void realmSet$discipline(String value);
    public String realmGet$disciplineCode();
    public void realmSet$disciplineCode(String value);
    public String realmGet$lessonType();
    public void realmSet$lessonType(String value);
    public String realmGet$onlineMeetingLink();
    public void realmSet$onlineMeetingLink(String value);
    public String realmGet$timeStart();
    public void realmSet$timeStart(String value);
    public String realmGet$timeEnd();
    public void realmSet$timeEnd(String value);
    public boolean realmGet$isShowReportButton();
    public void realmSet$isShowReportButton(boolean value);
    public RealmList<schedule.Group2> realmGet$groups();
    public void realmSet$groups(RealmList<schedule.Group2> value);
}
