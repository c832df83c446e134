// Stand-in for Realm Java's io.realm.RealmObjectSchema, as a migration changes it. The in-memory
// Realm stand-in never migrates, so no instance is ever made.
package io.realm;

public abstract class RealmObjectSchema {
    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType);
}
