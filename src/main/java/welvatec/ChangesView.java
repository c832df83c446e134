package welvatec;

import java.util.List;

/**
 * Отображение расписания
 */
public interface ChangesView {

    void setLessonReplaced(String lessonNumber, boolean reminded);

    /**
     * Show progress view
     */
    void showLoading();

    /**
     * Hide progress view
     */
    void hideLoading();

    /**
     * Show changes in schedule
     * @param mRepResponses List of changes
     */
    void showChanges(List<ApplicationReason> mRepResponses);
}
