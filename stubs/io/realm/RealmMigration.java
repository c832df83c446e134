// Stand-in for Realm Java's io.realm.RealmMigration. The in-memory Realm stand-in never finds an
// older schema, so it never calls migrate.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
