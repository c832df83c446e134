/*
 * Holds one finance record tied to a contract: amounts, contract and discipline data, nomenclature
 * data, date, status and type. Gson parses it from JSON and Realm can store it. Public getters and
 * setters route through realmGet$/realmSet$, so a Realm proxy that overrides those accessors takes
 * every read and write, while a plain instance uses the fields. The class also carries public
 * string constants for other code to use as keys. Gson fills the fields directly by reflection, so
 * a missing number stays 0, a missing boolean stays false and a missing string stays null.
 */
package ru.zalrenix.mobileportal.profile.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ru_zalrenix_mobileportal_profile_payload_MFinaceRealmProxyInterface;

public class MFinace extends RealmObject implements ru_zalrenix_mobileportal_profile_payload_MFinaceRealmProxyInterface {

    /**
     * These constants are plain keys for other code and are not tied to the JSON names below. For
     * example, COST holds "amount" while the cost field is read from "cost", and NOMENCLATURE_CODE
     * holds "nomenclatureId" while nomenclatureCode is read from "nomenclatureCode".
     */
    public static final String COST = "amount";
    public static final String CONTRACT_ID = "contractId";
    public static final String CURRENT_PRICE = "CURRENT_PRICE";
    public static final String NOMENCLATURE = "NOMENCLATURE";
    public static final String NOMENCLATURE_CODE = "nomenclatureId";
    public static final String DISCIPLINE = "DISCIPLINE";
    public static final String DISCIPLINE_CODE = "DISCIPLINE_CODE";
    public static final String CONTRACT_COMPANY = "CONTRACT_COMPANY";
    public static final String CONTRACT_NAME = "CONTRACT_NAME";
    public static final String CONTRACT_NUMBER = "CONTRACT_NUMBER";
    public static final String CONTRACT_TYPE = "CONTRACT_TYPE";
    public static final String CONTRACT_BALANCE = "CONTRACT_BALANCE";
    /**
     * Being compile-time String constants, these values are copied into any class that uses them,
     * so changing one requires recompiling its users.
     */
    public static final String IS_ADDITIONAL_COST = "IS_ADDITIONAL_COST";
    public static final String CONTRACT_GROUP_NAME = "CONTRACT_GROUP_NAME";

    /**
     * A primitive double, so a record whose JSON has no "balance" reads as 0.0 instead of null. A
     * true zero balance and a missing one look the same.
     */
    @Expose
    @SerializedName("balance")
    private double balance;

    public double getBalance() {
        return realmGet$balance();
    }

    @Expose
    @SerializedName("contractGroup")
    private String contractGroup;

    public String getContractGroup() {
        return realmGet$contractGroup();
    }

    /**
     * The contract id is held as text, not a number. Any comparison against it must use string
     * equality.
     */
    @Expose
    @SerializedName("contractId")
    private String contractId;

    public String getContractId() {
        return realmGet$contractId();
    }

    @Expose
    @SerializedName("contractName")
    private String contractName;

    public String getContractName() {
        return realmGet$contractName();
    }

    @Expose
    @SerializedName("contractNumber")
    private String contractNumber;

    public String getContractNumber() {
        return realmGet$contractNumber();
    }

    /**
     * Also a primitive double, so it defaults to 0.0 when absent. The value is kept exactly as
     * parsed, with no rounding or currency handling.
     */
    @Expose
    @SerializedName("cost")
    private double cost;

    public double getCost() {
        return realmGet$cost();
    }

    /**
     * The date stays the raw JSON string. Nothing here parses it, so sorting by it only orders
     * correctly when the server's format sorts as text.
     */
    @Expose
    @SerializedName("date")
    private String date;

    public String getDate() {
        return realmGet$date();
    }

    @Expose
    @SerializedName("discipline")
    private String discipline;

    public String getDiscipline() {
        return realmGet$discipline();
    }

    @Expose
    @SerializedName("disciplineCode")
    private String disciplineCode;

    public String getDisciplineCode() {
        return realmGet$disciplineCode();
    }

    @Expose
    @SerializedName("globalLearnOrganisation")
    private String globalLearnOrganisation;

    public String getGlobalLearnOrganisation() {
        return realmGet$globalLearnOrganisation();
    }

    /**
     * The field name begins with "is", matching the JSON key "isAdditionalCost". Its getter is
     * isAdditionalCost() and its setter is setAdditionalCost, not setIsAdditionalCost. A missing
     * key leaves it false.
     */
    @Expose
    @SerializedName("isAdditionalCost")
    private boolean isAdditionalCost;

    public boolean isAdditionalCost() {
        return realmGet$isAdditionalCost();
    }

    @Expose
    @SerializedName("nomenclature")
    private String nomenclature;

    public String getNomenclature() {
        return realmGet$nomenclature();
    }

    @Expose
    @SerializedName("nomenclatureCode")
    private String nomenclatureCode;

    public String getNomenclatureCode() {
        return realmGet$nomenclatureCode();
    }

    /**
     * A primitive int that defaults to 0 when the JSON lacks "part".
     */
    @Expose
    @SerializedName("part")
    private int part;

    public int getPart() {
        return realmGet$part();
    }

    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return realmGet$status();
    }

    @Expose
    @SerializedName("type")
    private String type;

    public String getType() {
        return realmGet$type();
    }

    /**
     * Only injects the proxy context when the object is a Realm proxy. All fields keep their Java
     * defaults: 0, 0.0, false or null.
     */
    public MFinace() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the plain field. A proxy subclass may override it, and getBalance reaches it through
     * this call.
     */
    @Override
    public double realmGet$balance() {
        return balance;
    }

    @Override
    public String realmGet$contractGroup() {
        return contractGroup;
    }

    @Override
    public String realmGet$contractId() {
        return contractId;
    }

    @Override
    public String realmGet$contractName() {
        return contractName;
    }

    @Override
    public String realmGet$contractNumber() {
        return contractNumber;
    }

    @Override
    public double realmGet$cost() {
        return cost;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$discipline() {
        return discipline;
    }

    @Override
    public String realmGet$disciplineCode() {
        return disciplineCode;
    }

    @Override
    public String realmGet$globalLearnOrganisation() {
        return globalLearnOrganisation;
    }

    /**
     * Returns the boolean field for isAdditionalCost(). On a proxy an override may supply the
     * stored value instead.
     */
    @Override
    public boolean realmGet$isAdditionalCost() {
        return isAdditionalCost;
    }

    @Override
    public String realmGet$nomenclature() {
        return nomenclature;
    }

    @Override
    public String realmGet$nomenclatureCode() {
        return nomenclatureCode;
    }

    /**
     * Returns part as an int. Values outside int range cannot be held, since Gson parses into this
     * field's int type.
     */
    @Override
    public int realmGet$part() {
        return part;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$balance(double value) {
        balance = value;
    }

    @Override
    public void realmSet$contractGroup(String value) {
        contractGroup = value;
    }

    @Override
    public void realmSet$contractId(String value) {
        contractId = value;
    }

    @Override
    public void realmSet$contractName(String value) {
        contractName = value;
    }

    @Override
    public void realmSet$contractNumber(String value) {
        contractNumber = value;
    }

    @Override
    public void realmSet$cost(double value) {
        cost = value;
    }

    @Override
    public void realmSet$date(String value) {
        date = value;
    }

    @Override
    public void realmSet$discipline(String value) {
        discipline = value;
    }

    @Override
    public void realmSet$disciplineCode(String value) {
        disciplineCode = value;
    }

    @Override
    public void realmSet$globalLearnOrganisation(String value) {
        globalLearnOrganisation = value;
    }

    @Override
    public void realmSet$isAdditionalCost(boolean value) {
        isAdditionalCost = value;
    }

    @Override
    public void realmSet$nomenclature(String value) {
        nomenclature = value;
    }

    @Override
    public void realmSet$nomenclatureCode(String value) {
        nomenclatureCode = value;
    }

    @Override
    public void realmSet$part(int value) {
        part = value;
    }

    @Override
    public void realmSet$status(String value) {
        status = value;
    }

    @Override
    public void realmSet$type(String value) {
        type = value;
    }
    /**
     * Writes through realmSet$isAdditionalCost, so a proxy override receives the new flag.
     */
    public void setAdditionalCost(boolean additionalCost) {
        realmSet$isAdditionalCost(additionalCost);
    }
    public void setBalance(double balance) {
        realmSet$balance(balance);
    }
    /**
     * The parameter is passed unchanged to realmSet$contractGroup. A null argument clears the
     * group.
     */
    public void setContractGroup(String contracGroup) {
        realmSet$contractGroup(contracGroup);
    }
    public void setContractId(String contractId) {
        realmSet$contractId(contractId);
    }
    public void setContractName(String contractName) {
        realmSet$contractName(contractName);
    }
    public void setContractNumber(String contractNumber) {
        realmSet$contractNumber(contractNumber);
    }
    public void setCost(double cost) {
        realmSet$cost(cost);
    }
    public void setDate(String date) {
        realmSet$date(date);
    }
    public void setDiscipline(String discipline) {
        realmSet$discipline(discipline);
    }
    public void setDisciplineCode(String disciplineCode) {
        realmSet$disciplineCode(disciplineCode);
    }
    public void setGlobalLearnOrganisation(String globalLearnOrganisation) {
        realmSet$globalLearnOrganisation(globalLearnOrganisation);
    }
    public void setNomenclature(String nomenclature) {
        realmSet$nomenclature(nomenclature);
    }
    public void setNomenclatureCode(String nomenclatureCode) {
        realmSet$nomenclatureCode(nomenclatureCode);
    }
    /**
     * Stores the value as given, with no range check. Negative and zero values are kept as they
     * are.
     */
    public void setPart(int part) {
        realmSet$part(part);
    }
    public void setStatus(String status) {
        realmSet$status(status);
    }
    public void setType(String type) {
        realmSet$type(type);
    }
}
