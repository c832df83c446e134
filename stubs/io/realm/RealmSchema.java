// Stand-in for Realm Java's io.realm.RealmSchema, as a migration reads it. The in-memory Realm
// stand-in never migrates, so no instance is ever made.
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema get(String className);
}
