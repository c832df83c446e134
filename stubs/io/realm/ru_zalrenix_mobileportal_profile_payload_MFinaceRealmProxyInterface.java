// Stand-in for the interface that Realm's annotation processor generates for ru.zalrenix.mobileportal.profile.payload.MFinace: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface ru_zalrenix_mobileportal_profile_payload_MFinaceRealmProxyInterface {
    public double realmGet$balance();
    public void realmSet$balance(double value);
    public String realmGet$contractGroup();
    public void realmSet$contractGroup(String value);
    public String realmGet$contractId();
    public void realmSet$contractId(String value);
    public String realmGet$contractName();
    public void realmSet$contractName(String value);
    public String realmGet$contractNumber();
    public void realmSet$contractNumber(String value);
    public double realmGet$cost();
    public void realmSet$cost(double value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$discipline();
    public void realmSet$discipline(String value);
    public String realmGet$disciplineCode();
    public void realmSet$disciplineCode(String value);
    public String realmGet$globalLearnOrganisation();
    public void realmSet$globalLearnOrganisation(String value);
    public boolean realmGet$isAdditionalCost();
    public void realmSet$isAdditionalCost(boolean value);
    public String realmGet$nomenclature();
    public void realmSet$nomenclature(String value);
    public String realmGet$nomenclatureCode();
    public void realmSet$nomenclatureCode(String value);
    public int realmGet$part();
    public void realmSet$part(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
