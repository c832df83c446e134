/*
 * Defines the callbacks a gradebook screen implements so a caller can drive its loading, refresh,
 * error, dialog and empty states and its grade, retake and message lists.
 */
package app.gradebook;

import java.util.List;

import ru.zalrenix.mobileportal.gradebook.payload.Grade;
import ru.zalrenix.mobileportal.gradebook.payload.Retake;

public interface GradeBookView {

    void onRefreshFinished();

    void updateEmptyStates(boolean atFirst);

    void showLoading();

    void showMessages(List<String> messages);

    void showGrades(List<Grade> grades);

    void showRetakes(List<Retake> retakes);

    void showEmptyState();

    void showError(String message);

    void showDialog(String message, String subsection);

    void hideLoading();
}
