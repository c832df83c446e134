/*
 * Room entity for a stored payment method. It has a final string id as primary key, plus mutable
 * columns for the title, type, last-use time and bank details, which are filled through setters.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A payment method row of the PaymentMethodEntity table. The id goes through the constructor and
 * every other column through its setter, as PaymentMethodDaoImpl reads them.
 */
@Entity
public class PaymentMethodEntity {

    /**
     * Final and set only by the constructor, so an entity's key never changes after it is built.
     */
    @PrimaryKey
    @NonNull
    private final String id;

    private String title;

    private String type;

    /**
     * Stays 0 until setLastUsedTimestamp is called.
     */
    private long lastUsedTimestamp;

    private String bankLogo;

    private String bankSchema;

    private String bankPackageName;

    public PaymentMethodEntity(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    /**
     * A chosen bank's entity takes the bank's deep-link scheme as its id, so the id is the code.
     */
    public String getCode() {
        // Returns the id itself, so the code and the id cannot differ.
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getLastUsedTimestamp() {
        return lastUsedTimestamp;
    }

    public void setLastUsedTimestamp(long lastUsedTimestamp) {
        this.lastUsedTimestamp = lastUsedTimestamp;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankSchema() {
        return bankSchema;
    }

    public void setBankSchema(String bankSchema) {
        this.bankSchema = bankSchema;
    }

    public String getBankPackageName() {
        return bankPackageName;
    }

    public void setBankPackageName(String bankPackageName) {
        this.bankPackageName = bankPackageName;
    }
}
