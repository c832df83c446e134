/*
 * Retrofit declarations of three GET requests, each returned as an RxJava Observable: a page of
 * tasks filtered by status ids, one task by id, and a task's lifetime records.
 */
package tasks;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import model.tasks.Task2;
import model.tasks.TaskListResponse;
import model.tasks.TaskMetadata;

import io.reactivex.Observable;

public interface TaskApi {

    @GET("api/v1/intraservice/task")
    Observable<TaskListResponse> getTasks(@Query(value = "statusIds", encoded = true) String statusIds, @Query("page") int page);

    @GET("api/v1/intraservice/task/{id}")
    Observable<Task2> getTask(@Path(value = "id", encoded = true) long taskId);

    @GET("api/v1/intraservice/tasklifetime/{id}")
    Observable<TaskMetadata> getTaskLifetime(@Path(value = "id", encoded = true) long taskId);

}
