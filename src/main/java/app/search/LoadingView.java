package app.search;

/**
 * Общее для View отображение загрузки
 */

public interface LoadingView {

    /**
     * Показать загрузку
     */
    void showLoading();

    /**
     * Скрыть загрузку
     */
    void hideLoading();
}
