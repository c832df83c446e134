/*
 * Holds one contract as Gson reads it from JSON and Realm stores it. Each Expose field maps to its
 * SerializedName key, while uuid has no JSON mapping and is generated here. Public getters never
 * read fields directly; they call the realmGet$ accessors, so a Realm proxy subclass that
 * overrides them can supply the values. Values are written only through the realmSet$ methods. The
 * DisciplineHolder field and the Payment list link a contract to the other model classes.
 */
package model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.model_ContractRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.List;
import java.util.UUID;

public class Contract extends RealmObject implements model_ContractRealmProxyInterface{

    @Expose
    @SerializedName("contractName")
    private String contractName;

    @Expose
    @SerializedName("contractNumber")
    private String contractNumber;

    /**
     * Nullable because the JSON may omit it; getContractGroup returns the null unchanged.
     */
    @Expose
    @SerializedName("contractGroup")
    @Nullable
    private String contractGroup;

    @Expose
    @SerializedName("contractId")
    private String contractId;

    /**
     * Boxed Double, so an absent balance stays null rather than 0. A caller that unboxes
     * getBalance must check for null first.
     */
    @Expose
    @SerializedName("balance")
    private Double balance;

    /**
     * Also boxed, with the same null rule as balance.
     */
    @Expose
    @SerializedName("cost")
    private Double cost;

    @Expose
    @SerializedName("nomenclature")
    private String nomenclature;

    @Expose
    @SerializedName("nomenclatureCode")
    private String nomenclatureCode;

    @Expose
    @SerializedName("description")
    @Nullable
    private String description;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("globalLearnOrganisation")
    private String globalLearnOrganisation;

    /**
     * Kept as the raw JSON string; this class does no date parsing.
     */
    @Expose
    @SerializedName("paymentDate")
    private String paymentDate;

    /**
     * Null when the JSON has no additionalInformation object; otherwise holds a single
     * DisciplineHolder.
     */
    @Expose
    @SerializedName("additionalInformation")
    @Nullable
    private DisciplineHolder additionalInformation;

    /**
     * Null when the JSON has no schedule key, so callers must check before iterating.
     */
    @Expose
    @SerializedName("paymentSchedule")
    @Nullable
    private RealmList<Payment> paymentSchedule;

    /**
     * Same null rule as the schedule: absent in JSON means null, not an empty list.
     */
    @Expose
    @SerializedName("allowedPaymentTypes")
    @Nullable
    private RealmList<String> allowedPaymentTypes;

    /**
     * Has no Expose or SerializedName, so it stays outside the JSON mapping and is only assigned
     * in the constructor.
     */
    private String uuid;

    /**
     * Gson and Realm both need this no-argument constructor. It injects the object context first
     * because realmSet$uuid, called next, may be overridden by a proxy subclass.
     */
    public Contract() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every construction draws a fresh random UUID, so two Contracts built from identical JSON
        // still get different uuid values.
        realmSet$uuid(UUID.randomUUID().toString());
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String realmGet$paymentDate() {
        return paymentDate;
    }

    @Override
    public void realmSet$paymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    @Override
    public DisciplineHolder realmGet$additionalInformation() {
        return additionalInformation;
    }

    @Override
    public void realmSet$additionalInformation(DisciplineHolder additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    /**
     * The raw RealmList return type matches the proxy interface; getPaymentSchedule restores the
     * Payment element type.
     */
    @Override
    public RealmList realmGet$paymentSchedule() {
        return paymentSchedule;
    }

    @Override
    public void realmSet$paymentSchedule(RealmList paymentSchedule) {
        this.paymentSchedule = paymentSchedule;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public RealmList realmGet$allowedPaymentTypes() {
        return allowedPaymentTypes;
    }

    @Override
    public void realmSet$allowedPaymentTypes(RealmList allowedPaymentTypes) {
        this.allowedPaymentTypes = allowedPaymentTypes;
    }

    public String getContractNumber() {

        return realmGet$contractNumber();
    }

    public String getNomenclature() {

        return realmGet$nomenclature();
    }

    public Double getBalance() {

        return realmGet$balance();
    }

    public Double getCost() {

        return realmGet$cost();
    }

    public String getType() {

        return realmGet$type();
    }

    @Nullable
    public DisciplineHolder getAdditionalInformation() {
        return realmGet$additionalInformation();
    }

    public String getGlobalLearnOrganisation() {

        return realmGet$globalLearnOrganisation();
    }

    public String getUuid() {

        return realmGet$uuid();
    }

    public String getPaymentDate() {

        return realmGet$paymentDate();
    }

    /**
     * Returns the RealmList field as a List<String>, or null when the JSON had no payment types.
     */
    @Nullable
    public List<String> getAllowedPaymentTypes() {

        return realmGet$allowedPaymentTypes();
    }

    /**
     * Typed as RealmList<Payment> over the raw accessor; null is passed on as is.
     */
    @Nullable
    public RealmList<Payment> getPaymentSchedule() {

        return realmGet$paymentSchedule();
    }

    @Nullable
    public String getDescription() {

        return realmGet$description();
    }

    @Override
    public Double realmGet$balance() {
        return balance;
    }

    @Override
    public Double realmGet$cost() {
        return cost;
    }

    @Override
    public String realmGet$contractNumber() {
        return contractNumber;
    }

    @Override
    public String realmGet$nomenclature() {
        return nomenclature;
    }

    /**
     * Like the other getters, this goes through realmGet$ rather than the field, so managed
     * proxies return stored values.
     */
    public String getNomenclatureCode() {

        return realmGet$nomenclatureCode();
    }

    public String getContractName() {

        return realmGet$contractName();
    }

    public String getContractId() {

        return realmGet$contractId();
    }

    @Nullable
    public String getContractGroup() {

        return realmGet$contractGroup();
    }

    @Override
    public void realmSet$balance(Double balance) {
        this.balance = balance;
    }

    @Override
    public void realmSet$cost(Double cost) {
        this.cost = cost;
    }

    @Override
    public void realmSet$contractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    @Override
    public void realmSet$nomenclature(String nomenclature) {
        this.nomenclature = nomenclature;
    }

    @Override
    public void realmSet$contractName(String contractName) {
        this.contractName = contractName;
    }

    @Override
    public void realmSet$contractId(String contractId) {
        this.contractId = contractId;
    }

    @Override
    public void realmSet$contractGroup(String contractGroup) {
        this.contractGroup = contractGroup;
    }

    @Override
    public void realmSet$globalLearnOrganisation(String globalLearnOrganisation) {
        this.globalLearnOrganisation = globalLearnOrganisation;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$contractGroup() {
        return contractGroup;
    }

    @Override
    public String realmGet$contractName() {
        return contractName;
    }

    @Override
    public String realmGet$contractId() {
        return contractId;
    }

    @Override
    public String realmGet$globalLearnOrganisation() {
        return globalLearnOrganisation;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$nomenclatureCode(String nomenclatureCode) {
        this.nomenclatureCode = nomenclatureCode;
    }

    @Override
    public String realmGet$nomenclatureCode() {
        return nomenclatureCode;
    }
}
