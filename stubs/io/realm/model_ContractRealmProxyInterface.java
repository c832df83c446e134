// Stand-in for the interface that Realm's annotation processor generates for model.Contract: the
// realmGet$/realmSet$ accessor of each persisted field, which the model implements and Realm's
// proxy class would override. Written by hand because no annotation processor runs here.
package io.realm;

public interface model_ContractRealmProxyInterface {
    public String realmGet$contractName();
    public void realmSet$contractName(String value);
    public String realmGet$contractNumber();
    public void realmSet$contractNumber(String value);
    public String realmGet$contractGroup();
    public void realmSet$contractGroup(String value);
    public String realmGet$contractId();
    public void realmSet$contractId(String value);
    public Double realmGet$balance();
    public void realmSet$balance(Double value);
    public Double realmGet$cost();
    public void realmSet$cost(Double value);
    public String realmGet$nomenclature();
    public void realmSet$nomenclature(String value);
    public String realmGet$nomenclatureCode();
    public void realmSet$nomenclatureCode(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$globalLearnOrganisation();
    public void realmSet$globalLearnOrganisation(String value);
    public String realmGet$paymentDate();
    public void realmSet$paymentDate(String value);
    public model.DisciplineHolder realmGet$additionalInformation();
    public void realmSet$additionalInformation(model.DisciplineHolder value);
    public RealmList<model.Payment> realmGet$paymentSchedule();
    public void realmSet$paymentSchedule(RealmList<model.Payment> value);
    public RealmList<String> realmGet$allowedPaymentTypes();
    public void realmSet$allowedPaymentTypes(RealmList<String> value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
