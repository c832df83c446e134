/*
 * Wraps a single Discipline under the JSON key discipline. Contract's additionalInformation field
 * holds one of these, so a contract reaches its discipline through this holder.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.model_DisciplineHolderRealmProxyInterface;

public class DisciplineHolder extends RealmObject implements model_DisciplineHolderRealmProxyInterface {

    @Expose
    @SerializedName("discipline")
    private Discipline discipline;

    public DisciplineHolder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns null when the JSON object had no discipline key.
     */
    public Discipline getDiscipline() {
        return realmGet$discipline();
    }

    @Override
    public void realmSet$discipline(Discipline discipline) {
        this.discipline = discipline;
    }

    @Override
    public Discipline realmGet$discipline() {
        return discipline;
    }
}
