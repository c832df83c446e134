// Stand-in for Realm Java's io.realm.DynamicRealm, the type a RealmMigration receives. The
// in-memory Realm stand-in never migrates, so no instance is ever made.
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
