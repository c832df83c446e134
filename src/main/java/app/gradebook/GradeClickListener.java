/*
 * Callback that receives the Grade behind a tapped list row.
 */
package app.gradebook;

import ru.zalrenix.mobileportal.gradebook.payload.Grade;

public interface GradeClickListener {
    void onGradeClick(Grade grade);
}
