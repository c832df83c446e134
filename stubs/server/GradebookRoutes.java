// Part of the stub portal server (stand-in for the portal's REST server, which cannot be reached
// here): the grade book and retake routes of app.gradebook.GradeBookApi and ui.retake.RetakeApi.
// User records: gradebook (grades), retakes (records made). Common: retakePlaces, each
// {placeName, placeGuid, subfacultyGuid (optional: offered to that subfaculty only), dates:
// [{date, times: [{time}]}]}, dates and times in ISO form. A retake record marks its grade as
// recorded (lazNumber, lazDatetime, lazPlace; an izo record: lazUrl, the site); deleting it clears
// them again.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

final class GradebookRoutes {

    private static final DateTimeFormatter RETAKE_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");

    private final Data data;

    GradebookRoutes(Data data) {
        this.data = data;
    }

    void register(Http.Router router, String siteUrl) {
        router.add("GET", "/api/v1/education/gradebook", call -> Http.Reply.json(call.user.list("gradebook")));
        router.add("POST", "/api/v1/education/retake/place", this::retakePlaces);
        router.add("POST", "/api/v1/education/retake", call -> submitRetake(call, siteUrl));
        router.add("DELETE", "/api/v1/education/retake/{lazNumber}", this::deleteRetake);
    }

    /** The places (with their dates and times) where the posted grade can be retaken. */
    private Http.Reply retakePlaces(Http.Call call) {
        JsonObject grade = grade(call.user, call.jsonBody());
        JsonArray places = new JsonArray();
        for (JsonElement place : data.commonList("retakePlaces")) {
            String subfaculty = Data.string(place.getAsJsonObject(), "subfacultyGuid");
            if (subfaculty == null || subfaculty.equals(Data.string(grade, "subfacultyGuid"))) {
                places.add(place);
            }
        }
        return Http.Reply.json(places);
    }

    /** An izo record is taken on the portal's site (here this server): no place or offered time is asked for. */
    private Http.Reply submitRetake(Http.Call call, String siteUrl) {
        JsonObject record = call.jsonBody();
        JsonObject grade = grade(call.user, record);
        boolean izo = Data.flag(record, "isIzo");
        if (izo && !Data.flag(grade, "isIzo")) {
            throw new Http.Failure(400, "The grade is not an izo grade");
        }
        JsonObject place = izo ? null
                : Data.find(data.commonList("retakePlaces"), "placeGuid", Data.required(record, "placeGuid"), "Place");
        String time;
        try {
            time = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.parse(Data.required(record, "lazDateTime"), RETAKE_TIME));
        } catch (DateTimeParseException e) {
            throw new Http.Failure(400, "lazDateTime must read dd.MM.yyyy HH:mm:ss");
        }
        if (!izo && !offers(place, time)) {
            throw new Http.Failure(400, "The place offers no retake at " + time);
        }
        if (!Data.flag(grade, "isAllowedRecord") || Data.flag(grade, "isRecorded")) {
            throw new Http.Failure(400, "The grade is not open for a retake record");
        }
        String lazNumber = String.valueOf(data.nextNumber());
        record.addProperty("lazNumber", lazNumber);
        call.user.list("retakes").add(record);
        grade.addProperty("isRecorded", true);
        grade.addProperty("lazNumber", lazNumber);
        grade.addProperty("lazDatetime", time);
        if (izo) {
            grade.addProperty("lazUrl", siteUrl);
        } else {
            record.addProperty("placeName", Data.string(place, "placeName"));
            grade.addProperty("lazPlace", Data.string(place, "placeName"));
        }
        return Http.Reply.json(record);
    }

    private Http.Reply deleteRetake(Http.Call call) {
        String lazNumber = call.path.get("lazNumber");
        JsonArray retakes = call.user.list("retakes");
        JsonObject record = Data.find(retakes, "lazNumber", lazNumber, "Retake record");
        retakes.remove(record);
        for (JsonElement grade : call.user.list("gradebook")) {
            JsonObject json = grade.getAsJsonObject();
            if (lazNumber.equals(Data.string(json, "lazNumber"))) {
                json.addProperty("isRecorded", false);
                json.remove("lazNumber");
                json.remove("lazDatetime");
                json.remove("lazPlace");
                json.remove("lazUrl");
            }
        }
        return Http.Reply.json(record);
    }

    /** The user's grade of the discipline (and semester, when given) the body names; 404 if none. */
    private static JsonObject grade(Data.User user, JsonObject body) {
        String discipline = Data.required(body, "disciplineGuid");
        String semester = Data.string(body, "semester");
        for (JsonElement grade : user.list("gradebook")) {
            JsonObject json = grade.getAsJsonObject();
            if (discipline.equals(Data.string(json, "disciplineGuid"))
                    && (semester == null || semester.equals(Data.string(json, "semester")))) {
                return json;
            }
        }
        throw new Http.Failure(404, "No grade for discipline " + discipline);
    }

    private static boolean offers(JsonObject place, String time) {
        for (JsonElement date : place.getAsJsonArray("dates")) {
            for (JsonElement offered : date.getAsJsonObject().getAsJsonArray("times")) {
                String value = Data.string(offered.getAsJsonObject(), "time");
                if (value != null && value.startsWith(time)) {
                    return true;
                }
            }
        }
        return false;
    }
}
