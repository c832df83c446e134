/*
 * Page model for one lesson day. The base class keeps the tab title and the rows; this class adds
 * the raw date string and a nullable boxed timestamp.
 */
package uimodel;

import java.util.List;

/**
 * A day of lessons. The tab shows dateText; getDate is the day's timestamp in epoch milliseconds.
 */
public class LessonDayUiModel extends ListItemUiModel {
    private final String date;
    private final Long timestamp;

    public LessonDayUiModel(String date, String dateText, Long timestamp, List<ApplicationDetails> items) {
        super(dateText, items);
        this.date = date;
        this.timestamp = timestamp;
    }

    public Long getDate() {
        return timestamp;
    }
}
