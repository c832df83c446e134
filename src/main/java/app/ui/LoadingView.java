/*
 * Callbacks a presenter uses to switch a screen between its loading and empty states.
 */
package app.ui;

public interface LoadingView {
    void showEmptyState();

    void hideLoading();

    void showLoading();
}
