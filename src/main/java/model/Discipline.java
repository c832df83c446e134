/*
 * Describes a discipline by name, code and part number, as read from JSON by Gson and stored by
 * Realm. Getters go through the realmGet$ accessors so a managed proxy can supply the values, and
 * realmSet$ methods are the only setters.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.model_DisciplineRealmProxyInterface;

public class Discipline extends RealmObject implements model_DisciplineRealmProxyInterface {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Boxed Long, so a missing part stays null, and unboxing getPart into a long throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("part")
    private Long part;

    /**
     * No field is set here. The proxy check only injects the Realm context when this instance is a
     * proxy subclass.
     */
    public Discipline() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public String getCode() {
        return realmGet$code();
    }

    public Long getPart() {
        return realmGet$part();
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$part(Long part) {
        this.part = part;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public Long realmGet$part() {
        return part;
    }
}
