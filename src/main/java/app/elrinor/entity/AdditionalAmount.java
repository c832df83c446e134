package app.elrinor.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An additional amount of one organization and month.
 */
@Entity(tableName = "additional_amount")
public class AdditionalAmount {

    /**
     * The constructor leaves this at 0, which Room's autoGenerate treats as unset and replaces
     * with the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "organization_id")
    private final String organizationId;

    @ColumnInfo(name = "date_of_first_day_month")
    private final String dateOfFirstDayMonth;

    @ColumnInfo(name = "type_work")
    private final String typeWork;

    @ColumnInfo(name = "type_payment")
    private final String typePayment;

    @ColumnInfo(name = "amount")
    private final String amount;

    @ColumnInfo(name = "document_date")
    private final String documentDate;

    @ColumnInfo(name = "document_number")
    private final String documentNumber;

    public AdditionalAmount(String organizationId, String dateOfFirstDayMonth, String typeWork, String typePayment, String amount, String documentDate, String documentNumber) {
        this.organizationId = organizationId;
        this.dateOfFirstDayMonth = dateOfFirstDayMonth;
        this.typeWork = typeWork;
        this.typePayment = typePayment;
        this.amount = amount;
        this.documentDate = documentDate;
        this.documentNumber = documentNumber;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getDateOfFirstDayMonth() {
        return dateOfFirstDayMonth;
    }

    public String getTypeWork() {
        return typeWork;
    }

    public String getTypePayment() {
        return typePayment;
    }

    public String getAmount() {
        return amount;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }
}
