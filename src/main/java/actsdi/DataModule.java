/*
 * Builds the acts data objects: a database holder and a date source from the application, and a
 * repository from a holder and a remote source. The factories in this package call these methods
 * each time an object is needed, so every call yields a fresh instance.
 */
package actsdi;

import androidx.annotation.NonNull;

import actsremote.ActsDateSource;
import actsremote.ElriNorRemoteSource;

import app.elrinor.data.ActsDatabaseHolder;
import app.elrinor.data.ElriNorRepository;

import ru.zalrenix.mobileportal.MyApplication;

/**
 * Module for the teacher's acts. Its package-private provide methods are called by the factories
 * in this package and build a new object on every call.
 */
public class DataModule {

    @NonNull
    ActsDatabaseHolder provideActsDatabaseHolder(MyApplication application) {
        return new ActsDatabaseHolder(application);
    }

    @NonNull
    ElriNorRepository provideElriNorRepository(ActsDatabaseHolder holder, ElriNorRemoteSource remoteSource) {
        return new ElriNorRepository(holder, remoteSource);
    }

    @NonNull
    ActsDateSource provideActsDateSource(MyApplication application) {
        return new ActsDateSource(application);
    }
}
