/*
 * Callbacks through which TaskPresenter drives the task list screen.
 */
package tasks;

import model.tasks.TaskListResponse;

public interface TaskListView {
    void showLoading();

    void hideLoading();

    void onTasksLoaded(TaskListResponse tasks);

    void showError(String message);
}
