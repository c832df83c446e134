/*
 * Loading-aware view that shows one student record or a load error.
 */
package app.search;

import app.model2.StudentRecord;

public interface DetailView extends LoadingView {
    /**
     * Ошибка получения данных
     **/
    void showError(String message);

    void showItem(StudentRecord response);

}
