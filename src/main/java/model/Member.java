package model;

import app.ui.Metric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One member entry of the BRS rating: the group, the rated items and the metrics.
 */
public class Member {
    @Expose
    @SerializedName("groupName")
    private String groupName;

    @Expose
    @SerializedName("items")
    private List<Item> items;

    @Expose
    @SerializedName("metrics")
    private List<Metric> metrics;

    public String getGroupName() {
        return groupName;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<Metric> getMetrics() {
        return metrics;
    }
}
