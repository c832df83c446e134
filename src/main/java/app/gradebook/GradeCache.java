/*
 * Supplies grades first from the local Realm store and then from the network, and each network
 * result replaces the stored set. getGrades concatenates the two, so a subscriber receives the
 * cached list first and the fresh list second, on the Android main thread.
 */
package app.gradebook;

import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import androidx.annotation.NonNull;

import app.storage.DataStore;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import ru.zalrenix.mobileportal.gradebook.payload.Grade;

import io.reactivex.Observable;

public class GradeCache {

    private final DataStore service;
    private final GradeBookApi source;

    public GradeCache(DataStore service, GradeBookApi source) {
        this.service = service;
        this.source = source;
    }

    /**
     * Reads every stored grade as soon as getGrades is called, not on subscription. copyFromRealm
     * detaches the objects so they outlive the closed Realm, and any read error yields an empty
     * list.
     */
    private Observable<List<Grade>> loadCachedGrades() {
        List<Grade> loaded;

        try (Realm realm = Realm.getDefaultInstance()) {
            loaded = realm.copyFromRealm(realm.where(Grade.class).findAll());
        } catch (Exception e) {
            loaded = new ArrayList<>();
        }

        if (loaded == null) {
            loaded = new ArrayList<>();
        }

        return Observable.just(loaded).subscribeOn(Schedulers.io());
    }

    /**
     * Replaces the whole Grade table. It must run inside a transaction, which saveGrades provides.
     */
    private static void writeGrades(@NonNull List<Grade> grades, @NonNull Realm realm) {
        // Delete old records from db if exist
        realm.delete(Grade.class);
        // Insert new data
        realm.insertOrUpdate(grades);
    }

    /**
     * Failures are only logged, so the fetched list still reaches subscribers.
     */
    private void saveGrades(@NonNull List<Grade> grades) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction((realm1) -> writeGrades(grades, realm1));
        } catch (Exception e) {
            Log.e("GradeBookModel", "Cannot save grades in db", e);
        }
    }

    public Observable<List<Grade>> getGrades() {
        // concat subscribes to the fetch only after the cached list has been emitted. observeOn
        // with delayError true still delivers that list even when the fetch fails.
        return Observable.concat(
                loadCachedGrades(),
                source.fetchGradebook()
                        .doOnNext(this::saveGrades)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), true);
    }
}
