package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z0_2;

public class Discipline extends RealmObject implements z0_2 {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("part")
    private Long part;

    public Discipline() {
        // Binds the object context when this is a Realm proxy; plain instances skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        // Getters read through the accessors rather than the fields, so a managed proxy, which
        // overrides them, returns stored data.
        return H0();
    }

    public String getCode() {
        return g0();
    }

    /**
     * Boxed, and null when the JSON has no part key.
     */
    public Long getPart() {
        return realmGet$part();
    }

    @Override
    public void X(String name) {
        this.name = name;
    }

    @Override
    public void q0(String code) {
        this.code = code;
    }

    @Override
    public void F0(Long part) {
        this.part = part;
    }

    @Override
    public String H0() {
        return name;
    }

    @Override
    public String g0() {
        return code;
    }

    @Override
    public Long realmGet$part() {
        return part;
    }
}
