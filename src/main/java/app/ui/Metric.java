/*
 * Holds one metric as Gson reads it from JSON. Every field is a String keyed by the name in its
 * SerializedName, stays null when that key is absent and is read only through a getter. Because
 * Expose is on each field, a Gson setup limited to exposed fields still fills all six.
 */
package app.ui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Показатель (может содержать динамику через arrow) */
public class Metric {
    @SerializedName("caption")
    @Expose
    private String caption;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("maxValue")
    @Expose
    private String maxValue;

    @SerializedName("oddValue")
    @Expose
    private String oddValue;

    @SerializedName("previousValue")
    @Expose
    private String previousValue;

    @SerializedName("arrow")
    @Expose
    private String arrow;
    /**
     * No args constructor for use in serialization
     */
    public Metric() {
    }

    public String getArrow() {
        return arrow;
    }

    public String getCaption() {
        return caption;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getOddValue() {
        return oddValue;
    }

    public String getPreviousValue() {
        return previousValue;
    }

    public String getValue() {
        return value;
    }
}
