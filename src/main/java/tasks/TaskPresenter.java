/*
 * Loads a page of tasks, one task, or a task's comment feed through TaskRemoteSource and pushes
 * the results to attached views: TaskListView for the list and TaskView for the detail screen.
 * Every subscription's Disposable goes into one CompositeDisposable, so detach or clear cancels
 * all pending loads at once. The repository must be injected and the relevant view attached before
 * a load starts. Callbacks arrive on the main thread because TaskRemoteSource observes there.
 */
package tasks;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import app.common.ErrorMessages;

import model.tasks.Task2;
import model.tasks.TaskListResponse;
import model.tasks.TaskMetadata;

import java.util.ArrayList;
import java.util.List;

import ru.zalrenix.mobileportal.message.payload.ChatObject;
import ru.zalrenix.mobileportal.message.payload.ChatObjectMessage;
import ru.zalrenix.mobileportal.message.payload.Message;

import io.reactivex.Observer;

public class TaskPresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set from outside by TaskPresenterInjector; it stays null until then, and every load call
     * uses it directly.
     */
    TaskRemoteSource repository;
    private TaskListView taskListView;
    private TaskView chatView;

    /**
     * Drops both views and calls dispose on disposables. clear does the same but calls clear()
     * instead.
     */
    public void detach() {
        if (taskListView != null) {
            taskListView = null;
        }
        if (chatView != null) {
            chatView = null;
        }
        // A disposed CompositeDisposable disposes anything added later at once, so loads started
        // after detach are cancelled as soon as they subscribe.
        disposables.dispose();
    }

    public void clear() {
        if (taskListView != null) {
            taskListView = null;
        }
        if (chatView != null) {
            chatView = null;
        }
        // clear cancels the current loads but leaves the composite usable, so this presenter can
        // be attached and loaded again.
        disposables.clear();
    }

    public void loadChat(long taskId) {
        repository.getTaskLifetime(taskId).subscribe(new Observer<TaskMetadata>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull TaskMetadata metadata) {
                // Each lifetime with non-null comments becomes one chat message, in order: three
                // lifetimes where one has null comments give a feed of two. No loading state is
                // shown or hidden on success.
                List<ChatObject> feed = new ArrayList<>();
                if (metadata.getTaskLifetimes() != null) {
                    for (TaskMetadata.TaskLifetime lifetime : metadata.getTaskLifetimes()) {
                        if (lifetime.getComments() != null) {
                            Message msg = new Message();
                            msg.setText(lifetime.getComments());
                            feed.add(new ChatObjectMessage(msg));
                        }
                    }
                }
                // The feed is built even when no view is attached, and is then dropped.
                if (chatView != null) {
                    chatView.onChatLoaded(feed);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Failures of the chat and task loads are reported on chatView, the view of the
                // detail screen that runs them.
                if (chatView != null) {
                    chatView.hideLoading();
                    chatView.showError(ErrorMessages.getMessage(e));
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadTask(long taskId) {
        repository.getTask(taskId).subscribe(new Observer<Task2>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
                // chatView is not null-checked here or in onNext, so attachChatView must run before
                // loadTask.
                chatView.showLoading();
            }

            @Override
            public void onNext(@NonNull Task2 task) {
                chatView.onTaskLoaded(task);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (chatView != null) {
                    chatView.hideLoading();
                    chatView.showError(ErrorMessages.getMessage(e));
                }
            }

            @Override
            public void onComplete() {
                // Loading ends here on success, after onNext has delivered the task.
                if (chatView != null) {
                    chatView.hideLoading();
                }
            }
        });
    }

    public void loadTasks(String statusIds, int page) {
        repository.getTasks(statusIds, page).subscribe(new Observer<TaskListResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
                // The list view may be missing at subscribe time; only the loading feedback is
                // skipped then.
                if (taskListView != null) {
                    taskListView.showLoading();
                }
            }

            @Override
            public void onNext(@NonNull TaskListResponse response) {
                // taskListView is not null-checked here, so it must still be attached when onNext runs.
                taskListView.onTasksLoaded(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (taskListView != null) {
                    taskListView.hideLoading();
                    taskListView.showError(ErrorMessages.getMessage(e));
                }
            }

            @Override
            public void onComplete() {
                if (taskListView != null) {
                    taskListView.hideLoading();
                }
            }
        });
    }

    public void attachChatView(TaskView chatView) {
        // Replaces any earlier view; only detach or clear removes it.
        this.chatView = chatView;
    }

    public void attachTaskListView(TaskListView taskListView) {
        this.taskListView = taskListView;
    }
}
