/*
 * Models retake slots in two shapes: Gson-mapped nested classes that mirror the JSON, and the
 * outer Retake, which holds Joda DateTime values instead of strings. RetakePlace holds a place and
 * its list of RetakeDate, and each RetakeDate holds a date string and a list of RetakeTime
 * strings. Retake itself stores one place, one DateTime and the DateTime slots for that date, and
 * orders instances by date through compareTo.
 */
package ru.zalrenix.mobileportal.gradebook.payload;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/**
 * The natural ordering uses only date, so sorting a list of Retake orders the entries
 * chronologically regardless of place.
 */
public class Retake implements Comparable<Retake>{

    /**
     * Дата пересдачи
     */
    private DateTime date;
    /**
     * Все пересдачи в выбранном месте для выбранной даты
     */
    private List<DateTime> retakeListTime;
    /**
     * Гуид места пересдачи
     */
    private String placeGuid;
    /**
     * Название места пересдачи
     */
    private String placeName;

    /**
     * The list is stored by reference as passed, so later changes to the caller's list show
     * through getRetakeListTime.
     */
    public Retake(String placeName, String placeGuid, DateTime date, List<DateTime> retakeListTime) {
        this.placeName = placeName;
        this.placeGuid = placeGuid;
        this.date = date;
        this.retakeListTime = retakeListTime;
    }

    public DateTime getDate() {
        return date;
    }

    public String getPlaceGuid() {
        return placeGuid;
    }

    public String getPlaceName() {
        return placeName;
    }

    public List<DateTime> getRetakeListTime() {
        return retakeListTime;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public void setPlaceGuid(String placeGuid) {
        this.placeGuid = placeGuid;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setRetakeListTime(List<DateTime> retakeListTime) {
        this.retakeListTime = retakeListTime;
    }

    @Override
    public int compareTo(Retake retake) {
        // Delegates to Joda's DateTime comparison of instants; both dates must be non-null, and
        // two retakes at the same instant in different places compare as 0.
        return date.compareTo(retake.date);
    }

    /**
     * Static nested, so it can be created without a Retake instance; Gson fills it from an object
     * with placeName, placeGuid and dates keys.
     */
    public static class RetakePlace {
        @SerializedName("placeName")
        @Expose
        private String placeName;
        @SerializedName("placeGuid")
        @Expose
        private String placeGuid;
        @SerializedName("dates")
        @Expose
        private List<RetakeDate> dates;

        public List<RetakeDate> getDates() {
            return dates;
        }

        public String getPlaceGuid() {
            return placeGuid;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setDates(List<RetakeDate> dates) {
            this.dates = dates;
        }

        public void setPlaceGuid(String placeGuid) {
            this.placeGuid = placeGuid;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }
    }

    public class RetakeDate {
        @SerializedName("date")
        @Expose
        @Nullable
        private String date;
        @SerializedName("times")
        @Expose
        @Nullable
        private List<RetakeTime> retakeListTime;

        @Nullable
        public String getDate() {
            return date;
        }

        @Nullable
        public List<RetakeTime> getRetakeListTime() {
            return retakeListTime;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setRetakeListTime(List<RetakeTime> retakeListTime) {
            this.retakeListTime = retakeListTime;
        }
    }

    /**
     * Holds one time string from the "times" array, kept as text and possibly null.
     */
    public class RetakeTime {
        @SerializedName("time")
        @Expose
        @Nullable
        private String retakeTime;
        @Nullable
        public String getRetakeTime() {
            return retakeTime;
        }
        public void setRetakeTime(String retakeTime) {
            this.retakeTime = retakeTime;
        }
    }
}
