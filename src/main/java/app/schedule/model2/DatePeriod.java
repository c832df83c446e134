/*
 * Gson model for one dated entry: a required type string plus optional start and end dates, all
 * held as raw strings and read back through getters.
 */
package app.schedule.model2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatePeriod {

    @Expose
    @SerializedName("dateBy")
    @Nullable
    private String dateBy;

    @Expose
    @SerializedName("dateFrom")
    @Nullable
    private String dateFrom;

    @Expose
    @SerializedName("type")
    @NonNull
    private String type;

    @Nullable
    public String getDateBy() {
        return this.dateBy;
    }

    @Nullable
    public String getDateFrom() {
        return this.dateFrom;
    }

    @NonNull
    public String getType() {
        return this.type;
    }
}
