package tasks;

import A0.b_2;
import A0.c_2;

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

import x0.s_2;

/**
 * Sends task results to whichever views are attached. repository is set through
 * TaskPresenterInjector rather than a constructor.
 */
public class TaskPresenter {
    private final b_2 disposables = new b_2();
    TaskRemoteSource repository;
    private TaskListView taskListView;
    private TaskView chatView;

    /**
     * Drops both views and calls dispose on disposables. clear does the same but calls e()
     * instead.
     */
    public void detach() {
        if (taskListView != null) {
            taskListView = null;
        }
        if (chatView != null) {
            chatView = null;
        }
        disposables.dispose();
    }

    public void clear() {
        if (taskListView != null) {
            taskListView = null;
        }
        if (chatView != null) {
            chatView = null;
        }
        disposables.e();
    }

    public void loadChat(long taskId) {
        // Every load adds its subscription to disposables from onSubscribe, so detach and clear
        // can reach it.
        repository.getTaskLifetime(taskId).b(new s_2<TaskMetadata>() {
            @Override
            public void onSubscribe(@NonNull c_2 d) {
                disposables.d(d);
            }

            @Override
            public void a(@NonNull TaskMetadata metadata) {
                // Only lifetimes with non-null comments become messages, in their original order.
                // A null or empty lifetime list still delivers an empty feed.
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
                if (chatView != null) {
                    chatView.onChatLoaded(feed);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Failures of the chat and task loads are reported on taskListView, not chatView.
                // With no list view attached they are dropped silently.
                if (taskListView != null) {
                    taskListView.hideLoading();
                    taskListView.showError(ErrorMessages.getMessage(e));
                }
            }

            @Override
            public void onComplete() {
                if (chatView != null) {
                    chatView.showError("Complete");
                }
            }
        });
    }

    public void loadTask(long taskId) {
        repository.getTask(taskId).b(new s_2<Task2>() {
            @Override
            public void onSubscribe(@NonNull c_2 d) {
                disposables.d(d);
                // chatView is not null-checked here or in a, so attachChatView must run before
                // loadTask.
                chatView.showLoading();
            }

            @Override
            public void a(@NonNull Task2 task) {
                chatView.onTaskLoaded(task);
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
                if (chatView != null) {
                    chatView.hideLoading();
                }
            }
        });
    }

    public void loadTasks(String statusIds, int page) {
        repository.getTasks(statusIds, page).b(new s_2<TaskListResponse>() {
            @Override
            public void onSubscribe(@NonNull c_2 d) {
                disposables.d(d);
                if (taskListView != null) {
                    taskListView.showLoading();
                }
            }

            @Override
            public void a(@NonNull TaskListResponse response) {
                // taskListView is not null-checked here, so it must still be attached when a runs.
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

    /**
     * Each view can be attached on its own. detach and clear null both of them.
     */
    public void attachChatView(TaskView chatView) {
        this.chatView = chatView;
    }

    public void attachTaskListView(TaskListView taskListView) {
        this.taskListView = taskListView;
    }
}
