package tasks;

import model.tasks.Task2;
import model.tasks.TaskListResponse;
import model.tasks.TaskMetadata;

import app.storage.DataStore;

import x0.o_2;

/**
 * Delegates each TaskApi call to api and wraps the result the same way.
 */
public class TaskRemoteSource implements TaskApi {
    DataStore client;
    TaskApi api;

    public TaskRemoteSource(DataStore client, TaskApi api) {
        this.client = client;
        this.api = api;
    }

    @Override
    public o_2<Task2> getTask(long taskId) {
        // All three methods chain L(U0.a_2.c()) and then B(z0.a_2.c(), true). Keep new calls
        // identical so every caller sees the same behaviour.
        return this.api
                .getTask(taskId)
                .L(U0.a_2.c())
                .B(z0.a_2.c(), true);
    }

    @Override
    public o_2<TaskListResponse> getTasks(String statusIds, int page) {
        return this.api
                .getTasks(statusIds, page)
                .L(U0.a_2.c())
                .B(z0.a_2.c(), true);
    }

    @Override
    public o_2<TaskMetadata> getTaskLifetime(long taskId) {
        return this.api
                .getTaskLifetime(taskId)
                .L(U0.a_2.c())
                .B(z0.a_2.c(), true);
    }
}
