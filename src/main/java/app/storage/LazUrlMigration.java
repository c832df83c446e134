/*
 * Realm migration that adds a String field named lazUrl to the Grade schema, skipping the step
 * when that schema is absent; the step runs the same way for any pair of version numbers.
 */
package app.storage;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import ru.zalrenix.mobileportal.gradebook.payload.Grade;

public class LazUrlMigration implements RealmMigration {

    private void addLazUrlField(RealmSchema schema) {
        RealmObjectSchema gradeSchema = schema.get(Grade.class.getSimpleName());

        if (gradeSchema != null) {
            gradeSchema.addField("lazUrl", String.class);
        }
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        addLazUrlField(schema);

    }
}
