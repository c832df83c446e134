/*
 * Describes one group entry inside an account: four string fields that Gson reads from JSON and
 * Realm can store. As in Account, the public getters and setters go through realmGet$/realmSet$,
 * so a Realm proxy that overrides those accessors handles every read and write. A plain instance
 * uses the fields directly, and Gson sets those fields by reflection. Any key missing from the
 * JSON leaves its field null.
 */
package ru.zalrenix.mobileportal.profile.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ru_zalrenix_mobileportal_profile_payload_GroupRealmProxyInterface;

public class Group extends RealmObject implements ru_zalrenix_mobileportal_profile_payload_GroupRealmProxyInterface {

    @Expose
    @SerializedName("adGroupName")
    private String adGroupName;

    public String getAdGroupName() {
        return realmGet$adGroupName();
    }

    @Expose
    @SerializedName("contractName")
    private String contractName;

    public String getContractName() {
        return realmGet$contractName();
    }

    @Expose
    @SerializedName("groupName")
    private String groupName;

    public String getGroupName() {
        return realmGet$groupName();
    }

    @Expose
    @SerializedName("place")
    private String place;

    public String getPlace() {
        return realmGet$place();
    }

    /**
     * Only injects the proxy context. Unlike Account, no field is reset here, since every field is
     * a String that already starts as null.
     */
    public Group () {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A proxy subclass may override this and the other accessors to read stored values, which is
     * why getAdGroupName calls it instead of returning the field.
     */
    @Override
    public String realmGet$adGroupName() {
        return adGroupName;
    }

    @Override
    public String realmGet$contractName() {
        return contractName;
    }

    @Override
    public String realmGet$groupName() {
        return groupName;
    }

    @Override
    public String realmGet$place() {
        return place;
    }

    @Override
    public void realmSet$adGroupName(String value) {
        adGroupName = value;
    }

    @Override
    public void realmSet$contractName(String value) {
        contractName = value;
    }

    @Override
    public void realmSet$groupName(String value) {
        groupName = value;
    }

    @Override
    public void realmSet$place(String value) {
        place = value;
    }
    public void setAdGroupName(String adGroupName) {
        realmSet$adGroupName(adGroupName);
    }
    public void setContractName(String contractName) {
        realmSet$contractName(contractName);
    }
    public void setGroupName(String groupName) {
        realmSet$groupName(groupName);
    }
    public void setPlace(String place) {
        realmSet$place(place);
    }

}
