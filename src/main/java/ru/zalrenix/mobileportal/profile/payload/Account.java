/*
 * Holds one user account profile that Gson fills from JSON and Realm can store, with a nested list
 * of Group entries. Each public getter and setter calls the matching realmGet$/realmSet$ method
 * instead of touching the field. A Realm proxy subclass that overrides those accessors therefore
 * gets every read and write, while a plain instance falls through to the fields below. Gson writes
 * the @Expose fields directly by reflection, so JSON parsing bypasses the setters and the
 * accessors alike.
 */
package ru.zalrenix.mobileportal.profile.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ru_zalrenix_mobileportal_profile_payload_AccountRealmProxyInterface;

import java.util.List;

public class Account extends RealmObject implements ru_zalrenix_mobileportal_profile_payload_AccountRealmProxyInterface {
    @Expose
    @SerializedName("displayName")
    private String displayName;

    public String getDisplayName() {
        return realmGet$displayName();
    }

    @Expose
    @SerializedName("firstName")
    private String firstName;

    public String getFirstName() {
        return realmGet$firstName();
    }

    /**
     * RealmList is the collection type Realm stores for a to-many link, here to Group objects.
     * JSON "groups" arrays are parsed into it.
     */
    @Expose
    @SerializedName("groups")
    private RealmList<Group> groups;

    /**
     * Returns the RealmList from realmGet$groups as a List. The constructor sets the list to null,
     * so this returns null until setGroups is called or the JSON holds a "groups" array.
     */
    public List<Group> getGroups() {
        return realmGet$groups();
    }

    @Expose
    @SerializedName("lastName")
    private String lastName;

    public String getLastName() {
        return realmGet$lastName();
    }

    @Expose
    @SerializedName("mail")
    private String mail;

    public String getMail() {
        return realmGet$mail();
    }

    @Expose
    @SerializedName("mailOffice365")
    private String mailOffice365;

    public String getMailOffice365() {
        return realmGet$mailOffice365();
    }

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    @Expose
    @SerializedName("secondName")
    private String secondName;

    public String getSecondName() {
        return realmGet$secondName();
    }

    @Expose
    @SerializedName("snils")
    private String snils;

    public String getSnils() {
        return realmGet$snils();
    }

    @Expose
    @SerializedName("type")
    private String type;

    public String getType() {
        return realmGet$type();
    }

    /**
     * Runs for plain instances and for Realm proxy subclasses alike. The instanceof branch only
     * fires for a proxy.
     */
    public Account() {
        // The object context is injected first, so the realmSet$groups call that follows, which a
        // proxy may override, runs after the proxy is set up.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The list starts as null, not as an empty list. Callers iterating getGroups must handle
        // null.
        realmSet$groups(null);
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    /**
     * Returns a raw RealmList. getGroups hands it out as List<Group> through an unchecked
     * conversion.
     */
    @Override
    public RealmList realmGet$groups() {
        return groups;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$mail() {
        return mail;
    }

    @Override
    public String realmGet$mailOffice365() {
        return mailOffice365;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$secondName() {
        return secondName;
    }

    @Override
    public String realmGet$snils() {
        return snils;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$displayName(String value) {
        displayName = value;
    }

    @Override
    public void realmSet$firstName(String value) {
        firstName = value;
    }

    /**
     * On a plain instance the given list object itself is kept. Later changes made through that
     * reference show up in getGroups.
     */
    @Override
    public void realmSet$groups(RealmList value) {
        groups = value;
    }

    @Override
    public void realmSet$lastName(String value) {
        lastName = value;
    }

    @Override
    public void realmSet$mail(String value) {
        mail = value;
    }

    @Override
    public void realmSet$mailOffice365(String value) {
        mailOffice365 = value;
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        phoneNumber = value;
    }

    @Override
    public void realmSet$secondName(String value) {
        secondName = value;
    }

    @Override
    public void realmSet$snils(String value) {
        snils = value;
    }

    @Override
    public void realmSet$type(String value) {
        type = value;
    }
    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }
    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }
    /**
     * Replaces the whole group list at once. Passing null returns the field to its constructor
     * state.
     */
    public void setGroups(RealmList<Group> groups) {
        realmSet$groups(groups);
    }
    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }
    public void setMail(String mail) {
        realmSet$mail(mail);
    }
    public void setMailOffice365(String mailOffice365) {
        realmSet$mailOffice365(mailOffice365);
    }
    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }
    public void setSecondName(String secondName) {
        realmSet$secondName(secondName);
    }
    public void setSnils(String snils) {
        realmSet$snils(snils);
    }
    public void setType(String type) {
        realmSet$type(type);
    }
}
