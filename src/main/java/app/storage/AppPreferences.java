/*
 * Keeps the app's small persisted settings in the default SharedPreferences file: the access
 * token, instance id and username, role, group and subscription sets, flags recording whether each
 * tab target was shown, the last timetable page, and a notification counter. Each setter opens an
 * editor, puts one value and calls apply, so the in-memory value changes at once and the disk
 * write happens in the background. Each getter supplies its own default for an absent key, so
 * callers never see a missing boolean or int. Listeners can be registered to hear about changes to
 * any key in the file.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

public class AppPreferences {

	/**
	 * These strings are the keys the values are saved under on the device, so changing one leaves
	 * whatever was saved under the old key unread.
	 */
	private static final String SERIALIZED_INSTANSE_ID = "SERIALIZED_INSTANSE_ID";
	private static final String SERIALIZED_ACCESSTOKEN = "SERIALIZED_ACCESSTOKEN";
	private static final String SERIALIZED_USERNAME = "SERIALIZED_USERNAME";
	private static final String SERIALIZED_SUBSCRIBTIONS = "SERIALIZED_SUBSCRIBTIONS";
	private static final String SERIALIZED_PROFILE_AVATAR_TABTARGER_SHOWED = "SERIALIZED_PROFILE_AVATAR_TABTARGER_SHOWED";
	private static final String SERIALIZED_TEACHER_JOURNAL_TABTARGER_SHOWED = "SERIALIZED_TEACHER_JOURNAL_TABTARGER_SHOWED";
	private static final String SERIALIZED_TIMETABLE_PAGE_ID = "SERIALIZED_TIMETABLE_PAGE_ID";
	private static final String SERIALIZED_TIMETABLE_EXAMS_TABTARGER_SHOWED = "SERIALIZED_TIMETABLE_EXAMS_TABTARGER_SHOWED";
	private static final String SERIALIZED_ROLES = "SERIALIZED_ROLES";
	private static final String SERIALIZED_USER_ROLE_V2 = "SERIALIZED_USER_ROLE_V2";
	private static final String SERIALIZED_MAIL_NOTIFICATION_V2 = "SERIALIZED_MAIL_NOTIFICATION_V2";
	private static final String SERIALIZED_NOTIFICATION_V2 = "SERIALIZED_NOTIFICATION_V2";
	private static final String SERIALIZED_GROUPS = "SERIALIZED_GROUPS";
	private static final String SERIALIZED_NOTIFICATION_COUNT = "SERIALIZED_NOTIFICATION_COUNT";
	private static final String SERIALIZED_AUTHORITY = "SERIALIZED_AUTHORITY";
	private static final String SERIALIZED_JOURNAL_TEACHER_GROUP_DATE = "SERIALIZED_JOURNAL_TEACHER_GROUP_DATE";

	@NonNull
	private final Context context;
	/**
	 * Shared default preferences file from PreferenceManager, so the keys here sit beside any
	 * other key written to that same file.
	 */
	private final SharedPreferences prefs;

	public AppPreferences(@NonNull final Context context) {
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.context = context;
	}

	public void setUsername(final String value) {
		prefs.edit().putString(SERIALIZED_USERNAME, value).apply();
	}

	public void setSubscriptions(final Set<String> subscriptions) {
		prefs.edit().putStringSet(SERIALIZED_SUBSCRIBTIONS, subscriptions).apply();
	}

	public void setTeacherJournalTabTargetShown(final boolean showed) {
		prefs.edit().putBoolean(SERIALIZED_TEACHER_JOURNAL_TABTARGER_SHOWED, showed).apply();
	}

	/**
	 * pageId is unboxed for putInt, so a null Integer throws NullPointerException before anything
	 * is saved.
	 */
	public void setTimetablePageId(final Integer pageId) {
		prefs.edit().putInt(SERIALIZED_TIMETABLE_PAGE_ID, pageId).apply();
	}

	public void setTimetableExamsTabTargetShown(final boolean showed) {
		prefs.edit().putBoolean(SERIALIZED_TIMETABLE_EXAMS_TABTARGER_SHOWED, showed).apply();
	}

	public void setUserRole(final String role) {
		prefs.edit().putString(SERIALIZED_USER_ROLE_V2, role).apply();
	}

	public void unregisterListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
		prefs.unregisterOnSharedPreferenceChangeListener(listener);
	}

	/**
	 * Reads, adds and writes back, with an absent key counted as 0: stored 3 plus 2 gives 5, then
	 * adding -5 gives 0, and a sum past Integer.MAX_VALUE wraps to a negative value.
	 */
	public void addNotificationCount(final int add) {
		int count = prefs.getInt(SERIALIZED_NOTIFICATION_COUNT, 0);
		count += add;
		prefs.edit().putInt(SERIALIZED_NOTIFICATION_COUNT, count).apply();
	}

	/**
	 * Removes every key in the default preferences file, not only those named in this class, and
	 * readers see the empty state at once.
	 */
	public void clear2() {
		prefs.edit().clear().apply();
	}

	/**
	 * An absent key yields a new empty set rather than null.
	 */
	public Set<String> getGroups() {
		return prefs.getStringSet(SERIALIZED_GROUPS, new HashSet<>());
	}

	public int getNotificationCount() {
		int deffault = 0;
		return prefs.getInt(SERIALIZED_NOTIFICATION_COUNT, deffault);
	}

	public boolean isProfileAvatarTabTargetShown() {
		return prefs.getBoolean(SERIALIZED_PROFILE_AVATAR_TABTARGER_SHOWED, false);
	}

	public Set<String> getRoles() {
		return prefs.getStringSet(SERIALIZED_ROLES, new HashSet<>());
	}

	@Nullable
	public String getAuthority() {
		return prefs.getString(SERIALIZED_AUTHORITY, null);
	}

	/**
	 * Returns null until a value has been stored; the access token and username getters below
	 * follow the same rule.
	 */
	public String getInstanceId() {
		final String deffault = null;
		return prefs.getString(SERIALIZED_INSTANSE_ID, deffault);
	}

	public String getAccessToken() {
		final String deffault = null;
		return prefs.getString(SERIALIZED_ACCESSTOKEN, deffault);
	}

	public String getUsername() {
		String deffault = null;
		return prefs.getString(SERIALIZED_USERNAME, deffault);
	}

	public Set<String> getSubscriptions() {
		return prefs.getStringSet(SERIALIZED_SUBSCRIBTIONS, new HashSet<>());
	}

	public boolean isTeacherJournalTabTargetShown() {
		return prefs.getBoolean(SERIALIZED_TEACHER_JOURNAL_TABTARGER_SHOWED, false);
	}

	public Integer getTimetablePageId() {
		return prefs.getInt(SERIALIZED_TIMETABLE_PAGE_ID, 0);
	}

	public boolean isTimetableExamsTabTargetShown() {
		return prefs.getBoolean(SERIALIZED_TIMETABLE_EXAMS_TABTARGER_SHOWED, false);
	}

	/**
	 * An absent role reads as the literal "unknown", which DataStore also returns when it has no
	 * store.
	 */
	public String getUserRole() {
		return prefs.getString(SERIALIZED_USER_ROLE_V2, "unknown");
	}

	public void setJournalTeacherGroupDate(final boolean state) {
		prefs.edit().putBoolean(SERIALIZED_JOURNAL_TEACHER_GROUP_DATE, state).apply();
	}

	/**
	 * Unlike the tab-target flags, this flag and the two notification flags below default to true
	 * when never set.
	 */
	public boolean isJournalTeacherGroupDate() {
		return prefs.getBoolean(SERIALIZED_JOURNAL_TEACHER_GROUP_DATE, true);
	}

	public boolean isMailNotificationEnabled() {
		final boolean deffault = true;
		return prefs.getBoolean(SERIALIZED_MAIL_NOTIFICATION_V2, deffault);
	}

	public boolean isNotificationEnabled() {
		final boolean deffault = true;
		return prefs.getBoolean(SERIALIZED_NOTIFICATION_V2, deffault);
	}

	/**
	 * Each registered listener hears a change to any key in the shared file; remove it with
	 * unregisterListener on the same object.
	 */
	public void registerListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}

	public void resetNotificationCount() {
		int count = 0;
		prefs.edit().putInt(SERIALIZED_NOTIFICATION_COUNT, count).apply();
	}

	public void setGroups(final Set<String> groups) {
		prefs.edit().putStringSet(SERIALIZED_GROUPS, groups).apply();
	}

	public void setProfileAvatarTabTargetShown(final boolean shown) {
		prefs.edit().putBoolean(SERIALIZED_PROFILE_AVATAR_TABTARGER_SHOWED, shown).apply();
	}

	public void setRoles(final Set<String> roles) {
		prefs.edit().putStringSet(SERIALIZED_ROLES, roles).apply();
	}

	public void setInstanceId(final String instanceId) {
		prefs.edit().putString(SERIALIZED_INSTANSE_ID, instanceId).apply();
	}

	public void setAccessToken(String accessToken) {
		prefs.edit().putString(SERIALIZED_ACCESSTOKEN, accessToken).apply();
	}
}
