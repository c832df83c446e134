/*
 * Callbacks TaskPresenter uses for the task detail screen: loading, the loaded task, errors and
 * the comment feed.
 */
package tasks;

import java.util.List;

import model.tasks.Task2;

import ru.zalrenix.mobileportal.message.payload.ChatObject;

public interface TaskView {
    void showLoading();

    void hideLoading();

    void onTaskLoaded(Task2 task);

    void showError(String message);

    void onChatLoaded(List<ChatObject> feed);
}
