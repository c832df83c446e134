// Part of the stub portal server (stand-in for the portal's REST server, which cannot be reached
// here): the help-desk (Intraservice) routes of tasks.TaskApi. User records: tasks, each a task
// with its "lifetime" entries. Common: taskPriorities, taskServices, taskStatuses.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class TaskRoutes {

    static final int PAGE_SIZE = 2;

    private final Data data;

    TaskRoutes(Data data) {
        this.data = data;
    }

    void register(Http.Router router) {
        router.add("GET", "/api/v1/intraservice/task", this::tasks);
        router.add("GET", "/api/v1/intraservice/task/{id}", call -> Http.Reply.json(task(call)));
        router.add("GET", "/api/v1/intraservice/tasklifetime/{id}", this::lifetime);
    }

    /** One page (1-based) of the tasks whose statusId is listed; past the last page "tasks" is absent. */
    private Http.Reply tasks(Http.Call call) {
        String statusIds = call.query.get("statusIds");
        List<String> statuses = statusIds == null ? null : Arrays.asList(statusIds.split(","));
        int page;
        try {
            page = Integer.parseInt(call.query.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            throw new Http.Failure(400, "page must be a number");
        }
        if (page < 1) {
            throw new Http.Failure(400, "page starts at 1");
        }
        JsonArray matching = new JsonArray();
        for (JsonElement task : call.user.list("tasks")) {
            if (statuses == null || statuses.contains(Data.string(task.getAsJsonObject(), "statusId"))) {
                matching.add(task);
            }
        }
        JsonObject reply = new JsonObject();
        int from = (page - 1) * PAGE_SIZE;
        if (from < matching.size()) {
            JsonArray tasks = new JsonArray();
            for (int i = from; i < Math.min(from + PAGE_SIZE, matching.size()); i++) {
                tasks.add(matching.get(i));
            }
            reply.add("tasks", tasks);
        }
        reply.addProperty("page", page);
        return Http.Reply.json(reply);
    }

    private Http.Reply lifetime(Http.Call call) {
        JsonObject task = task(call);
        JsonObject reply = new JsonObject();
        reply.add("taskLifetime", task.has("lifetime") ? task.get("lifetime") : new JsonArray());
        reply.add("priorities", data.commonList("taskPriorities"));
        reply.add("services", data.commonList("taskServices"));
        reply.add("statuses", data.commonList("taskStatuses"));
        return Http.Reply.json(reply);
    }

    private static JsonObject task(Http.Call call) {
        return Data.find(call.user.list("tasks"), "id", call.path.get("id"), "Task");
    }
}
