// Part of the stub portal server (stand-in for the portal's REST server, which cannot be reached
// here): the e-journal routes of journalapi.MessageApi. User records: journal (a student's
// disciplines with their subject groups and records); teacherJournal (a teacher's disciplines,
// each {discipline, disciplineId, disciplinePercent, groups: [{group, groupId, groupPercent,
// lessons: [lesson documents with their studentList], students: {studentCode: discipline}}]}).
// Saving a student's record or a lesson's state changes these.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class JournalRoutes {

    void register(Http.Router router) {
        router.add("GET", "/api/v1/education/journal", call -> Http.Reply.json(call.user.list("journal")));
        router.add("GET", "/api/v1/education/journal/disciplines",
                call -> Http.Reply.json(without(call.user.list("teacherJournal"), "groups")));
        router.add("GET", "/api/v1/education/journal/disciplines/{disciplineId}/groups",
                call -> Http.Reply.json(without(list(discipline(call), "groups"), "lessons", "students")));
        router.add("GET", "/api/v1/education/journal/disciplines/{disciplineId}/groups/{groupId}/lessons",
                call -> Http.Reply.json(list(group(call), "lessons")));
        router.add("GET", "/api/v1/education/journal/disciplines/{disciplineId}/groups/{groupId}/students/{studentCode}", this::student);
        router.add("PUT", "/api/v1/education/journal/student", this::saveStudent);
        router.add("PUT", "/api/v1/education/journal/lesson", this::saveLesson);
    }

    private Http.Reply student(Http.Call call) {
        String studentCode = call.path.get("studentCode");
        JsonObject group = group(call);
        JsonElement student = group.has("students") ? group.getAsJsonObject("students").get(studentCode) : null;
        if (student == null) {
            throw new Http.Failure(404, "Student " + studentCode + " not found");
        }
        return Http.Reply.json(student);
    }

    /** Takes over the mark and presence of the record with the posted documentId. */
    private Http.Reply saveStudent(Http.Call call) {
        JsonObject update = call.jsonBody();
        String documentId = Data.required(update, "documentId");
        for (JsonObject lesson : lessons(call.user)) {
            for (JsonElement student : list(lesson, "studentList")) {
                JsonObject record = student.getAsJsonObject();
                if (documentId.equals(Data.string(record, "documentId"))) {
                    if (lesson.has("isClosed") && lesson.get("isClosed").getAsBoolean()) {
                        throw new Http.Failure(400, "The lesson is closed");
                    }
                    record.add("mark", update.get("mark"));
                    if (update.has("isThere")) {
                        record.add("isThere", update.get("isThere"));
                    }
                    return Http.Reply.json(record);
                }
            }
        }
        throw new Http.Failure(404, "Record " + documentId + " not found");
    }

    /** Takes over the open or closed state of the posted lesson, for its records too. */
    private Http.Reply saveLesson(Http.Call call) {
        JsonObject update = call.jsonBody();
        String id = Data.required(update, "lessonDocumentId");
        if (!update.has("isClosed")) {
            throw new Http.Failure(400, "Field 'isClosed' is required");
        }
        for (JsonObject lesson : lessons(call.user)) {
            if (id.equals(Data.string(lesson, "lessonDocumentId"))) {
                lesson.add("isClosed", update.get("isClosed"));
                for (JsonElement student : list(lesson, "studentList")) {
                    student.getAsJsonObject().add("isClosed", update.get("isClosed"));
                }
                return Http.Reply.json(lesson);
            }
        }
        throw new Http.Failure(404, "Lesson " + id + " not found");
    }

    private static JsonObject discipline(Http.Call call) {
        return Data.find(call.user.list("teacherJournal"), "disciplineId", call.path.get("disciplineId"), "Discipline");
    }

    private static JsonObject group(Http.Call call) {
        return Data.find(list(discipline(call), "groups"), "groupId", call.path.get("groupId"), "Group");
    }

    /** Every lesson document of the teacher's journal. */
    private static List<JsonObject> lessons(Data.User user) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement discipline : user.list("teacherJournal")) {
            for (JsonElement group : list(discipline.getAsJsonObject(), "groups")) {
                for (JsonElement lesson : list(group.getAsJsonObject(), "lessons")) {
                    lessons.add(lesson.getAsJsonObject());
                }
            }
        }
        return lessons;
    }

    private static JsonArray list(JsonObject json, String name) {
        return json.has(name) && json.get(name).isJsonArray() ? json.getAsJsonArray(name) : new JsonArray();
    }

    /** Copies of the objects without the named (nested) members. */
    private static JsonArray without(JsonArray objects, String... names) {
        JsonArray copies = new JsonArray();
        for (JsonElement object : objects) {
            JsonObject copy = object.getAsJsonObject().deepCopy();
            for (String name : names) {
                copy.remove(name);
            }
            copies.add(copy);
        }
        return copies;
    }
}
