package app.profile;

import android.util.Log;

import io.realm.Realm;

import java.util.List;

import ru.zalrenix.mobileportal.profile.payload.Account;
import ru.zalrenix.mobileportal.profile.payload.MyMail;
import ru.zalrenix.mobileportal.profile.payload.MyMailFolder;
import ru.zalrenix.mobileportal.profile.payload.Snils;
import ru.zalrenix.mobileportal.profile.payload.TaskChangePhotoProfile;

import model.Contract;

import okhttp3.MultipartBody;

import x0.b_2;
import x0.o_2;

/**
 * Wraps the given API and adds Realm caching for the account and finances.
 */
public class ProfileModel implements ProfileApi {
    ProfileApi api;

    public ProfileModel(ProfileApi api) {
        this.api = api;
    }

    /**
     * Never fails: a missing row or any exception yields an empty Account, so getAccount always
     * has a cached value to emit first.
     */
    private o_2<Account> loadCachedAccount() {
        Account account;
        try (Realm db = Realm.n0()) {
            Account realmAccount = db.z0(Account.class).g();
            if (realmAccount != null)
                account = db.X(realmAccount);
            else
                account = new Account();
        } catch (Exception e) {
            account = new Account();
        }
        return o_2.x(account);
    }

    private static void writeFinances(List<Contract> finances, Realm db) {
        // Runs before the list write, inside the same j0 callback from cacheFinances.
        db.i0(Contract.class);
        db.v0(finances);
    }

    private static void writeAccount(Account account, Realm db) {
        db.w0(account);
    }

    /**
     * Exceptions are logged and not rethrown, so a failed write never reaches the caller.
     */
    private void cacheFinances(List<Contract> finances) {
        try (Realm db = Realm.n0()) {
            db.j0(db1 -> writeFinances(finances, db1));
        } catch (Exception e) {
            Log.e("ProfileModel", "Cannot save finances in db", e);
        }
    }

    private void cacheAccount(Account account) {
        try (Realm db = Realm.n0()) {
            // Handled the same way as in cacheFinances: a failed account write is logged and
            // dropped.
            db.j0(db1 -> writeAccount(account, db1));
        } catch (Exception e) {
            Log.e("ProfileModel", "Cannot save grades in db", e);
        }
    }

    @Override
    public o_2<List<Contract>> getFinances() {
        return api.getFinances()
                .i(this::cacheFinances)
                .L(U0.a_2.c())
                .B(z0.a_2.c(), true);
    }


    @Override
    public o_2<List<MyMail>> getMails(String folderId, Integer skip) {
        return api.getMails(folderId, skip).L(U0.a_2.c())
                .B(z0.a_2.c(), true);
    }

    @Override
    public o_2<List<TaskChangePhotoProfile>> getPhotoTasks() {
        return api.getPhotoTasks().L(U0.a_2.c())
                .A(z0.a_2.c());
    }

    @Override
    public o_2<TaskChangePhotoProfile> getPhotoTask(String taskId) {
        return api.getPhotoTask(taskId)
                .L(U0.a_2.c())
                .A(z0.a_2.c());
    }

    @Override
    public o_2<TaskChangePhotoProfile> uploadPhoto(MultipartBody.Part photo) {
        return api.uploadPhoto(photo)
                .L(U0.a_2.c())
                .A(z0.a_2.c());
    }

    @Override
    public b_2 updateSnils(Snils snils) {
        return api.updateSnils(snils)
                .g(U0.a_2.c())
                .e(z0.a_2.c());
    }

    @Override
    public o_2<Integer> getUnreadMailCount() {
        return api.getUnreadMailCount()
                .L(U0.a_2.c())
                .B(z0.a_2.c(), true);
    }

    // Emits the cached account first, then the one loaded from the server
    @Override
    public o_2<Account> getAccount() {
        // Each server account is passed to cacheAccount, and later loadCachedAccount calls read
        // that saved copy back.
        return o_2.z(
                loadCachedAccount(),
                api.getAccount().i(this::cacheAccount)
        ).L(U0.a_2.c())
                .B(z0.a_2.c(), true);
    }

    @Override
    public o_2<MyMail> getMail(String mailId) {
        return api.getMail(mailId)
                .L(U0.a_2.c())
                .B(z0.a_2.c(), true);
    }

    @Override
    public o_2<List<MyMailFolder>> getMailFolders() {
        return api.getMailFolders()
                .L(U0.a_2.c())
                .B(z0.a_2.c(), true);
    }

    @Override
    public b_2 updateMail(String mailId, MyMail myMail) {
        return api.updateMail(mailId, myMail)
                .g(U0.a_2.c())
                .e(z0.a_2.c());
    }
}
