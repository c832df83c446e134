package tasks;

import P2.f;
import P2.s_2;
import P2.t_2;

import model.tasks.Task2;
import model.tasks.TaskListResponse;
import model.tasks.TaskMetadata;

import x0.o_2;

public interface TaskApi {

    /**
     * statusIds and page are passed through unchanged. This interface checks neither of them.
     */
    @f("api/v1/intraservice/task")
    o_2<TaskListResponse> getTasks(@t_2(value = "statusIds", encoded = true) String statusIds, @t_2("page") int page);

    @f("api/v1/intraservice/task/{id}")
    o_2<Task2> getTask(@s_2(value = "id", encoded = true) long taskId);

    @f("api/v1/intraservice/tasklifetime/{id}")
    o_2<TaskMetadata> getTaskLifetime(@s_2(value = "id", encoded = true) long taskId);

}
