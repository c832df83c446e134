/*
 * Gson model of a lesson location that exposes its code and a display name. An empty or missing
 * place name is replaced by fixed placeholder text, so getName never returns a blank string.
 */
package app.model;

import app.common.NamedItem;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Place
        implements NamedItem {

    @SerializedName("place")
    @Expose
    private String place;
    @SerializedName("placeCode")
    @Expose
    private String placeCode;

    public String getPlaceCode() {
        return placeCode;
    }

    @Override
    public String getName() {
        if (TextUtils.isEmpty(place)) {
            return "Без места проведения";
        }

        return place;
    }
}
