/*
 * Page model for one exam day. The base class keeps the tab title and the rows; this class adds
 * the raw day string and a nullable boxed timestamp.
 */
package uimodel;

import java.util.List;

/**
 * A day of exams. The tab shows dateText; getDate is the day's timestamp in epoch milliseconds.
 */
public class ExamDayUiModel extends ListItemUiModel {
    private final String day;
    private final Long timestamp;

    public ExamDayUiModel(String day, String dateText, Long timestamp, List<EventItem> items) {
        super(dateText, items);
        this.day = day;
        this.timestamp = timestamp;
    }

    public Long getDate() {
        return timestamp;
    }
}
