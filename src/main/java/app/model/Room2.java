/*
 * Gson model of a room with its floor, seat count and per-day lesson schedule. getFloor and
 * getName each substitute fixed placeholder text when their value is empty.
 */
package app.model;

import app.common.NamedItem;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Room2
        implements NamedItem {

    @SerializedName("room")
    @Expose
    private String roomName;
    @SerializedName("floor")
    @Expose
    private String floor;
    @SerializedName("numberOfSeats")
    @Expose
    private Long seats;
    @SerializedName("lessonDate")
    @Expose
    private List<LessonDay> lessonDates = null;

    public String getFloor() {
        if (TextUtils.isEmpty(floor)) {
            return "Без этажа";
        }
        return floor;
    }

    public List<LessonDay> getLessonDates() {
        return lessonDates;
    }

    @Override
    public String getName() {
        if (TextUtils.isEmpty(roomName)) {
            return "Без аудитории";
        }
        // The seat count goes in parentheses after the name, so room "101" with 30 seats gives
        // "101 (30 мест)".
        return roomName + " (" + seats + " мест)";
    }
}
