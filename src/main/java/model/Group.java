/*
 * Gson model of one group. It holds an id, a name, the rated Item entries and the app.ui Metric
 * values from the JSON. Getters hand back the deserialized fields directly.
 */
package model;

import app.ui.Metric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A BRS group of the signed-in student, with its rated items and metrics.
 */
public class Group {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Null rather than empty when the JSON has no items key, so callers that iterate it must check
     * first.
     */
    @Expose
    @SerializedName("items")
    private List<Item> items;

    @Expose
    @SerializedName("metrics")
    private List<Metric> metrics;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<Metric> getMetrics() {
        return metrics;
    }
}
