/*
 * Wraps a ProfileApi behind the same interface. Each call goes to the server through the wrapped
 * api, subscribes on the io scheduler and delivers results on the Android main thread. Finance
 * lists and the account are also written to the default Realm as they arrive, replacing earlier
 * rows. getAccount emits the stored account before the server one. Cache reads and writes catch
 * their own exceptions, so a database exception does not fail the network stream.
 */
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

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProfileModel implements ProfileApi {
    /**
     * The server client that every method delegates to; set once by the constructor.
     */
    ProfileApi api;

    public ProfileModel(ProfileApi api) {
        this.api = api;
    }

    /**
     * Reads the first stored Account and copies it out of Realm, so it stays usable after the try
     * block closes the instance. With no row, or on any exception, it falls back to an empty
     * Account, so the result always emits exactly one item.
     */
    private Observable<Account> loadCachedAccount() {
        Account account;
        try (Realm db = Realm.getDefaultInstance()) {
            Account realmAccount = db.where(Account.class).findFirst();
            if (realmAccount != null)
                account = db.copyFromRealm(realmAccount);
            else
                account = new Account();
        } catch (Exception e) {
            account = new Account();
        }
        return Observable.just(account);
    }

    private static void writeFinances(List<Contract> finances, Realm db) {
        // Runs before the list write, inside the same executeTransaction callback from cacheFinances.
        db.delete(Contract.class);
        db.insertOrUpdate(finances);
    }

    private static void writeAccount(Account account, Realm db) {
        // Account has no primary key: the row stored before is replaced, as writeFinances does.
        db.delete(Account.class);
        db.insertOrUpdate(account);
    }

    /**
     * A failed write is only logged, so the list still reaches subscribers unchanged.
     */
    private void cacheFinances(List<Contract> finances) {
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction(db1 -> writeFinances(finances, db1));
        } catch (Exception e) {
            Log.e("ProfileModel", "Cannot save finances in db", e);
        }
    }

    private void cacheAccount(Account account) {
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction(db1 -> writeAccount(account, db1));
        } catch (Exception e) {
            Log.e("ProfileModel", "Cannot save grades in db", e);
        }
    }

    @Override
    public Observable<List<Contract>> getFinances() {
        // The second observeOn argument delays an error until the items already queued have been
        // delivered to the main thread.
        return api.getFinances()
                .doOnNext(this::cacheFinances)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }


    @Override
    public Observable<List<MyMail>> getMails(String folderId, Integer skip) {
        return api.getMails(folderId, skip).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<List<TaskChangePhotoProfile>> getPhotoTasks() {
        // These calls pass no delayError flag, so an error can overtake items still queued for the
        // main thread.
        return api.getPhotoTasks().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<TaskChangePhotoProfile> getPhotoTask(String taskId) {
        return api.getPhotoTask(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<TaskChangePhotoProfile> uploadPhoto(MultipartBody.Part photo) {
        return api.uploadPhoto(photo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable updateSnils(Snils snils) {
        return api.updateSnils(snils)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> getUnreadMailCount() {
        return api.getUnreadMailCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    // Emits the cached account first, then the one loaded from the server
    @Override
    public Observable<Account> getAccount() {
        // loadCachedAccount runs when getAccount is called, so the Realm read happens on the
        // caller's thread rather than on io. concat subscribes to the server call only after the
        // cached item completes, and a server error arrives after that item.
        return Observable.concat(
                loadCachedAccount(),
                api.getAccount().doOnNext(this::cacheAccount)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<MyMail> getMail(String mailId) {
        return api.getMail(mailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<List<MyMailFolder>> getMailFolders() {
        return api.getMailFolders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Completable updateMail(String mailId, MyMail myMail) {
        return api.updateMail(mailId, myMail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
