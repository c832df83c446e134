/*
 * Wraps a TaskApi under the same interface so each request does its network work on the RxJava IO
 * scheduler and delivers results on the Android main thread, where TaskPresenter updates its
 * views. The true flag passed to observeOn delays an error until items already queued for the main
 * thread have been delivered.
 */
package tasks;

import model.tasks.Task2;
import model.tasks.TaskListResponse;
import model.tasks.TaskMetadata;

import app.storage.DataStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaskRemoteSource implements TaskApi {
    DataStore client;
    TaskApi api;

    public TaskRemoteSource(DataStore client, TaskApi api) {
        this.client = client;
        this.api = api;
    }

    @Override
    public Observable<Task2> getTask(long taskId) {
        // All three methods chain subscribeOn(Schedulers.io()) and then observeOn(mainThread, true). Keep new calls
        // identical so every caller sees the same behaviour.
        return this.api
                .getTask(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<TaskListResponse> getTasks(String statusIds, int page) {
        return this.api
                .getTasks(statusIds, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<TaskMetadata> getTaskLifetime(long taskId) {
        return this.api
                .getTaskLifetime(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }
}
