/*
 * Gson model of a group's detail response. It holds a title, the member accounts and the metrics,
 * each read back unchanged by its getter.
 */
package model;

import app.ui.Metric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The detail of one BRS group: its title, its members' accounts and its metrics.
 */
public class GroupDetailData {
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Unlike metrics, this is an array. Gson fills it from the JSON array under accounts, and it
     * is null if that key is missing.
     */
    @Expose
    @SerializedName("accounts")
    private Account[] accounts;

    @Expose
    @SerializedName("metrics")
    private List<Metric> metrics;

    public String getTitle() {
        return title;
    }

    public Account[] getAccounts() {
        return accounts;
    }

    public List<Metric> getMetrics() {
        return metrics;
    }
}
