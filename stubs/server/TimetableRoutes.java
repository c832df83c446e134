// Part of the stub portal server (stand-in for the portal's REST server, which cannot be reached
// here): the timetable routes of timetable.TimetableApi and app.timetable.TimetableService.
// User records: timetable, examTimetable, moodleTimetable, academicCalendar, teacherTimetable,
// teacherExams, applications (posted timetable-change applications). Common: campuses,
// campusSchedules {campusCode: rooms}, applicationReasons {teacher|student|employee: reasons}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class TimetableRoutes {

    private final Data data;

    TimetableRoutes(Data data) {
        this.data = data;
    }

    void register(Http.Router router) {
        router.add("GET", "/api/v1/education/timetable", call -> Http.Reply.json(call.user.list("timetable")));
        router.add("GET", "/api/v1/education/exam_timetable", call -> Http.Reply.json(call.user.list("examTimetable")));
        router.add("GET", "/api/v1/education/moodle_timetable", call -> Http.Reply.json(call.user.list("moodleTimetable")));
        router.add("GET", "/api/v1/education/timetable/academic_calendar", call -> Http.Reply.json(call.user.list("academicCalendar")));
        router.add("GET", "/api/v1/education/teacher/timetable", call -> Http.Reply.json(call.user.list("teacherTimetable")));
        router.add("GET", "/api/v1/education/teacher/timetable/exams", call -> Http.Reply.json(call.user.list("teacherExams")));
        router.add("GET", "/api/v1/education/employee/timetable/campus", call -> Http.Reply.json(data.commonList("campuses")));
        router.add("GET", "/api/v1/education/employee/timetable/campus/{campusCode}/schedule", this::campusSchedule);
        router.add("GET", "/api/v1/education/teacher/timetable/application/reason", call -> reasons("teacher"));
        router.add("GET", "/api/v1/education/timetable/application/reason", call -> reasons("student"));
        router.add("GET", "/api/v1/education/employee/timetable/reason", call -> reasons("employee"));
        router.add("POST", "/api/v1/education/timetable/application", this::submitApplication);
    }

    private Http.Reply campusSchedule(Http.Call call) {
        String campusCode = call.path.get("campusCode");
        Data.find(data.commonList("campuses"), "placeCode", campusCode, "Campus");
        JsonElement rooms = data.commonMap("campusSchedules").get(campusCode);
        return Http.Reply.json(rooms != null ? rooms : new JsonArray());
    }

    private Http.Reply reasons(String role) {
        JsonElement reasons = data.commonMap("applicationReasons").get(role);
        return Http.Reply.json(reasons != null ? reasons : new JsonArray());
    }

    /** Stores the application under a new number and answers it with that number. */
    private Http.Reply submitApplication(Http.Call call) {
        JsonObject application = call.jsonBody();
        String reasonCode = Data.required(application, "reasonCode");
        Data.required(application, "pair");
        boolean known = false;
        for (Map.Entry<String, JsonElement> role : data.commonMap("applicationReasons").entrySet()) {
            for (JsonElement reason : role.getValue().getAsJsonArray()) {
                known |= reasonCode.equals(Data.string(reason.getAsJsonObject(), "code"));
            }
        }
        if (!known) {
            throw new Http.Failure(400, "Unknown reasonCode " + reasonCode);
        }
        application.addProperty("number", String.valueOf(data.nextNumber()));
        call.user.list("applications").add(application);
        return Http.Reply.json(application);
    }
}
