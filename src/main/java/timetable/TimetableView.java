package timetable;

/**
 * Holds the loading and error callbacks shared by the timetable views.
 */
public interface TimetableView {

    void showLoading();

    void hideLoading();

    void showError(String errorMessage);

}
