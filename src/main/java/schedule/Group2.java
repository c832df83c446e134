/*
 * Stores one study group, a name and a code read from the group and groupCode JSON keys, as a
 * Realm model nested in the groups lists of Exam and Lesson.
 */
package schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.schedule_Group2RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Group2 extends RealmObject implements schedule_Group2RealmProxyInterface {
  @Expose
  @SerializedName("group")
  private String group;
  @Expose
  @SerializedName("groupCode")
  private String groupCode;

  /**
   * The proxy check lets a managed instance attach its Realm context; a plain instance keeps null
   * fields until they are set.
   */
  public Group2() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public String realmGet$group() {
    return group;
  }

  @Override
  public void realmSet$group(String group) {
    this.group = group;
  }

  public String getGroup() {
    return realmGet$group();
  }

  @Override
  public String realmGet$groupCode() {
    return this.groupCode;
  }

  @Override
  public void realmSet$groupCode(String groupCode) {
    this.groupCode = groupCode;
  }
}
