// Stand-in for the interface that Realm's annotation processor generates for app.model2.AttendanceRecord: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface app_model2_AttendanceRecordRealmProxyInterface {
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$student();
    public void realmSet$student(String value);
    public String realmGet$studentCode();
    public void realmSet$studentCode(String value);
    public String realmGet$mark();
    public void realmSet$mark(String value);
    public boolean realmGet$isHere();
    public void realmSet$isHere(boolean value);
    public String realmGet$pare();
    public void realmSet$pare(String value);
    public String realmGet$discipline();
    public void realmSet$discipline(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
    public String realmGet$documentId();
    public void realmSet$documentId(String value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    public String realmGet$disciplineId();
    public void realmSet$disciplineId(String value);
    public int realmGet$countOfVisited();
    public void realmSet$countOfVisited(int value);
    public int realmGet$countOfPairs();
    public void realmSet$countOfPairs(int value);
    public String realmGet$averageScoreOfStudent();
    public void realmSet$averageScoreOfStudent(String value);
    public boolean realmGet$isClosed();
    public void realmSet$isClosed(boolean value);
}
