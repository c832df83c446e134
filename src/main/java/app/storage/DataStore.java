/*
 * Gives the rest of the app one place to read and write both preference values, through an
 * AppPreferences instance, and a few Realm records. Most preference methods check store for null
 * and fall back to a default (null, 0, an empty set, "unknown" or false), while the rest call
 * store directly. Each Realm method opens the default Realm in try-with-resources, so the instance
 * closes on every path, and the reading ones return detached copies that stay usable afterwards.
 * The write helpers replace the whole table, keeping at most one OrderItem and one Index row.
 */
package app.storage;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.Realm;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import model.Contract;
import model.Index;

import io.reactivex.Observable;

public class DataStore {

	private final AppPreferences store;

	public DataStore(final AppPreferences preference) {
		this.store = preference;
	}

	/**
	 * Must run inside a write transaction; deleting every OrderItem before the insert leaves a
	 * single row, so getLocalOrder's findFirst sees the latest saved order.
	 */
	private static void putOrder(final OrderItem orderItem, @NonNull final Realm realm){
		realm.delete(OrderItem.class);
		realm.insertOrUpdate(orderItem);
	}

	private static void putLastSyncFinance(final Index index, Realm realm) {
		realm.delete(Index.class);
		realm.insertOrUpdate(index);
	}

	public void addPrefsListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
		store.registerListener(listener);
	}

	public void resetNotificationCount() {
		if (store != null) {
			store.resetNotificationCount();
		}
	}

	/**
	 * executeTransaction commits both steps together or rolls them back on an exception; any
	 * failure, including opening the Realm, is only logged, so the caller gets no signal.
	 */
	public void saveOrder(final OrderItem orderItem) {
		try (Realm realm = Realm.getDefaultInstance()) {
			realm.executeTransaction(r -> putOrder(orderItem, r));
		} catch (Exception e) {
			Log.e("DataStore", "Cannot save order in db", e);
		}
	}

	public void saveLastSyncFinance(Index index) {
		try (Realm realm = Realm.getDefaultInstance()) {
			realm.executeTransaction(r -> putLastSyncFinance(index, r));
		} catch (Exception e) {
			Log.e("DataStore", "Cannot save lastSyncFinance in db", e);
		}
	}

	public void setInstanceId(final String instanceId) {
		if (store != null) {
			store.setInstanceId(instanceId);
		}
	}

	public void setProfileAvatarTabTargetShown(final boolean showed) {
		if (store != null) {
			store.setProfileAvatarTabTargetShown(showed);
		}
	}

	public void setTeacherJournalTabTargetShown(final boolean showed) {
		if (store != null) {
			store.setTeacherJournalTabTargetShown(showed);
		}
	}

	public void setTimetablePageId(final Integer pageId) {
		if (store != null) {
			store.setTimetablePageId(pageId);
		}
	}

	public void setTimetableExamsTabTargetShown(final boolean showed) {
		if (store != null) {
			store.setTimetableExamsTabTargetShown(showed);
		}
	}

	public void setAccessToken(String accessToken) {
		if (store != null) {
			store.setAccessToken(accessToken);
		}
	}

	/**
	 * Duplicates collapse and array order is lost: {"a", "b", "a"} is saved as the set {"a", "b"}.
	 * A null array throws NullPointerException while building the set.
	 */
	public void setGroups(final String[] groups) {
		store.setGroups(new HashSet<>(Arrays.asList(groups)));
	}

	/**
	 * Calls store with no null check, so it requires a non-null store; the same holds for
	 * setGroups, setRoles, setUsername, getRoles, getUsername and both listener methods.
	 */
	public void setUserRole(final String role) {
		store.setUserRole(role);
	}

	public void setRoles(final String[] roles) {
		store.setRoles(new HashSet<>(Arrays.asList(roles)));
	}

	public void setSubscriptions(final Set<String> subscriptions) {
		if (store != null) {
			store.setSubscriptions(subscriptions);
		}
	}

	public void setUsername(final String username) {
		store.setUsername(username);
	}

	public void removePrefsListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
		store.unregisterListener(listener);
	}

	public void addNotificationCount(final int amount) {
		if (store != null) {
			store.addNotificationCount(amount);
		}
	}

	public void clearPrefs(){
		if (store != null) {
			store.clear2();
		}
	}

	@Nullable
	public String getAuthority() {
		if (store != null) {
			return store.getAuthority();
		} else {
			return null;
		}
	}

	/**
	 * No stored order becomes an Observable error rather than null, so subscribers handle absence
	 * in onError.
	 */
	public Observable<OrderItem> getLocalOrder() {
		try (Realm realm = Realm.getDefaultInstance()) {
			OrderItem item = realm.where(OrderItem.class).findFirst();
			if (item == null) {
				return Observable.error(new Exception("local order empty"));
			} else {
				// copyFromRealm detaches the object so it stays readable after the try block
				// closes the Realm. Any exception is returned as an error.
				return Observable.just(realm.copyFromRealm(item));
			}
		} catch (Exception e) {
			return Observable.error(e);
		}
	}

	/**
	 * Looks up the Contract whose uuid field equals objectId; no match and any exception both give
	 * null, so callers cannot tell them apart.
	 */
	public Contract getObjectById(String objectId) {
		try (Realm realm = Realm.getDefaultInstance()) {
			Contract contract = realm.where(Contract.class).equalTo("uuid", objectId).findFirst();
			if (contract != null) {
				return realm.copyFromRealm(contract);
			} else {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}

	@NonNull
	public Set<String> getGroups() {
		if (store != null) {
			return store.getGroups();
		} else {
			return new HashSet<>();
		}
	}

	@Nullable
	public String getInstanceId() {
		if (store != null) {
			return store.getInstanceId();
		} else {
			return null;
		}
	}

	/**
	 * Returns the single Index row saved by saveLastSyncFinance as a detached copy, or null when
	 * absent or on error.
	 */
	@Nullable
	public Index getLastSyncFinance() {
		try (Realm realm = Realm.getDefaultInstance()) {
			Index index = realm.where(Index.class).findFirst();
			Index result = index != null ? realm.copyFromRealm(index) : null;
			return result;
		} catch (Exception e) {
			return null;
		}
	}

	public int getNotificationCount() {
		if (store != null) {
			return store.getNotificationCount();
		} else {
			return 0;
		}
	}

	/**
	 * With a null store the int 0 is autoboxed, so this never returns null.
	 */
	@NonNull
	public Integer getTimetablePageId() {
		if (store != null) {
			return store.getTimetablePageId();
		} else {
			return 0;
		}
	}

	public String getAccessToken() {
		if (store != null) {
			return store.getAccessToken();
		} else {
			return null;
		}
	}

	public String getUserRole() {
		if (store != null) {
			return store.getUserRole();
		} else {
			return "unknown";
		}
	}

	public Set<String> getRoles() {
		Set<String> roles = store.getRoles();
		return roles;
	}

	@NonNull
	public Set<String> getSubscriptions() {
		if (store != null) {
			return store.getSubscriptions();
		} else {
			return new HashSet<>();
		}
	}

	public String getUsername() {
		String username = store.getUsername();
		return username;
	}

	public void setJournalTeacherGroupDate(final boolean state) {
		if (store != null) {
			store.setJournalTeacherGroupDate(state);
		}
	}

	public boolean isJournalTeacherGroupDate() {
		return store != null && store.isJournalTeacherGroupDate();
	}

	/**
	 * A null store gives false even though AppPreferences defaults this flag to true: with a store
	 * and no saved value the result is true, without a store it is false.
	 */
	public boolean isMailNotificationEnabled() {
		return store != null && store.isMailNotificationEnabled();
	}

	public boolean isNotificationEnabled() {
		return store != null && store.isNotificationEnabled();
	}

	public boolean isProfileAvatarTabTargetShown() {
		return store != null && store.isProfileAvatarTabTargetShown();
	}

	public boolean isTeacherJournalTabTargetShown() {
		return store != null && store.isTeacherJournalTabTargetShown();
	}

	public boolean isTimetableExamsTabTargetShown() {
		return store != null && store.isTimetableExamsTabTargetShown();
	}
}
