/*
 * Adds a Snils loading state and a titled result message to ProfileView.
 */
package app.profile;

public interface SnilsView extends ProfileView {

    void showSnilsLoading();

    void hideSnilsLoading();

    void showResult(String title, String message);

}
