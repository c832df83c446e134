/*
 * Gson model of one day's lessons, carrying the date string from the lessonDate key and its list
 * of lessons. getDayLabel turns the date into a two-line label: a weekday abbreviation, a newline,
 * then the day and month.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.List;

public class LessonDay {

    @SerializedName("lessonDate")
    @Expose
    private String date;

    @SerializedName("pairs")
    @Expose
    private List<Lesson> pairs = null;

    public String getDayLabel() {
        // A missing date gives an empty label instead of a parse failure.
        if (date == null) {
            return "";
        }

        String label = "";

        DateTimeFormatter outputDateFormat = DateTimeFormat.forPattern("dd.MM.yyyy");
        DateTimeFormatter zonedDateFormat = DateTimeFormat.forPattern("dd.MM");

        // The stored date must match dd.MM.yyyy; any other shape makes Joda's parse throw, and
        // that exception is not caught here but goes to the caller.
        DateTime dateUtils = DateTime.parse(date, outputDateFormat);
        String dayMonthLabel = dateUtils.toString(zonedDateFormat);

        // Day of week: 1 is Monday, 7 is Sunday.
        switch (dateUtils.dayOfWeek().get()) {
            case 1:
                label += "ПН";
                break;
            case 2:
                label += "ВТ";
                break;
            case 3:
                label += "СР";
                break;
            case 4:
                label += "ЧТ";
                break;
            case 5:
                label += "ПТ";
                break;
            case 6:
                label += "СБ";
                break;
            case 7:
                label += "ВС";
                break;
        }

        return label + '\n' + dayMonthLabel;
    }

    public String getDate() {
        return date;
    }

    public List<Lesson> getPairs() {
        return pairs;
    }
}
