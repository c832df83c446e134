package ru.zalrenix.mobileportal.profile.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain Gson body for a SNILS update: {"snils": "..."}.
 */
public class Snils {
    @Expose
    @SerializedName("snils")
    private String snils;

    public Snils(String snils) {
        this.snils = snils;
    }
}
