/*
 * Builds the Room database named elrinor_mfua once per holder and keeps its acts DAO for reuse.
 * The destructive fallback drops and recreates tables when no migration exists for a schema
 * change, losing cached rows.
 */
package app.elrinor.data;

import android.app.Application;

import androidx.room.Room;

import ru.zalrenix.mobileportal.profile.elriNor.db.ElriNorDatabase;

public class ActsDatabaseHolder {

    private final ElriNorDatabase database;
    private final ActsDao actsDao;

    public ActsDatabaseHolder(Application application) {
        database = Room.databaseBuilder(application, ElriNorDatabase.class, "elrinor_mfua")
                .fallbackToDestructiveMigration()
                .build();
        actsDao = database.actDao();

    }

    public ActsDao actsDao() {
        return actsDao;
    }
}
