/*
 * View contract for the search screens: receives document lists, categories, group search results,
 * a single document's detail and error messages from ListPresenter and ItemPresenter.
 */
package app.search;

import java.util.List;

import app.model2.DisciplineInfo;
import app.model2.GroupInfo;
import app.model2.LessonDocument;

/**
 * Интерфейс, определяющий отображение данных
 */

public interface ListView extends LoadingView {
    /**
     * Отобразить загруженные данные
     */
    void showItems(List<LessonDocument> response);

    /**
     * Ошибка получения данных
     **/
    void showError(String message);

    void showCategories(List<DisciplineInfo> listing);

    void showSearchResults(List<GroupInfo> results);

    void showDetail(LessonDocument response);

}
