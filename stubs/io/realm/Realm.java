// Stand-in for Realm Java's io.realm.Realm (the real one cannot load its native library on this
// JVM). It keeps each configuration's objects in memory for the life of the process. As with
// Realm, objects are copied in when written and handed out as copies, so a reader never shares an
// instance with the store; a write transaction works on its own copy of the tables and publishes
// it on commit (other instances keep seeing the last commit). Only the members the app calls.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    /** The objects of one configuration, by class, in insertion order. */
    static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    }

    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final Store store;
    private Map<Class<?>, List<RealmObject>> writeTables;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        // Realm sets the default configuration on the first call only. The context is taken on
        // every call, so a host that makes a new Application per run does not keep a stale one.
        applicationContext = context.getApplicationContext();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Store store = STORES.get(defaultConfiguration.name);
        if (store == null) {
            store = new Store();
            STORES.put(defaultConfiguration.name, store);
        }
        // A new instance on every call, usable from any thread; Realm hands out one counted
        // instance per thread and throws when it is used from another thread.
        return new Realm(store);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (writeTables != null) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void beginTransaction() {
        checkOpen();
        // A second begin on the same instance is not refused here (the lock is reentrant), while
        // Realm throws IllegalStateException on a nested transaction.
        store.writeLock.lock();
        synchronized (store) {
            writeTables = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> table : store.tables.entrySet()) {
                writeTables.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        synchronized (store) {
            store.tables = writeTables;
        }
        writeTables = null;
        store.writeLock.unlock();
    }

    private void cancelTransaction() {
        writeTables = null;
        store.writeLock.unlock();
    }

    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        // With no @PrimaryKey on the class there is nothing to update by, so each call adds a row.
        List<RealmObject> table = writeTables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            writeTables.put(object.getClass(), table);
        }
        table.add(copy(object, new IdentityHashMap<>()));
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            insertOrUpdate(object);
        }
    }

    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkOpen();
        // Any object is copied here, even one never stored; Realm throws IllegalArgumentException
        // unless the object is valid and managed.
        return copy(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        Map<Object, Object> copied = new IdentityHashMap<>();
        for (E object : realmObjects) {
            copies.add(copy(object, copied));
        }
        return copies;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        writeTables.remove(clazz);
    }

    public void deleteAll() {
        checkInTransaction();
        writeTables.clear();
    }

    @Override
    public void close() {
        if (writeTables != null) {
            cancelTransaction();
        }
        closed = true;
    }

    /** Copies of the stored objects of the class, as this instance sees them. */
    <E extends RealmObject> List<E> rows(Class<E> clazz) {
        checkOpen();
        List<RealmObject> table;
        if (writeTables != null) {
            table = writeTables.get(clazz);
        } else {
            synchronized (store) {
                table = store.tables.get(clazz);
            }
        }
        List<E> rows = new ArrayList<>();
        if (table != null) {
            for (RealmObject object : table) {
                rows.add(clazz.cast(copy(object, new IdentityHashMap<>())));
            }
        }
        return rows;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (writeTables == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Persisted fields of a model class: every instance field but static and transient ones. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Fields marked @Ignore are still copied and stored here, while Realm leaves them
                // out.
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** Deep copy of a model graph: linked objects and lists are copied, values are shared. */
    @SuppressWarnings("unchecked")
    private static <T> T copy(T value, Map<Object, Object> copied) {
        if (value instanceof RealmObject || value instanceof RealmList) {
            Object done = copied.get(value);
            if (done != null) {
                return (T) done;
            }
        }
        try {
            if (value instanceof RealmObject) {
                Constructor<?> constructor = value.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                Object copy = constructor.newInstance();
                copied.put(value, copy);
                for (Field field : fields(value.getClass())) {
                    field.set(copy, copy(field.get(value), copied));
                }
                return (T) copy;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + value.getClass(), e);
        }
        if (value instanceof RealmList) {
            RealmList<Object> copy = new RealmList<>();
            copied.put(value, copy);
            for (Object item : (RealmList<?>) value) {
                copy.add(copy(item, copied));
            }
            return (T) copy;
        }
        if (value instanceof Date) {
            return (T) new Date(((Date) value).getTime());
        }
        return value;
    }
}
