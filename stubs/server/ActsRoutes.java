// Part of the stub portal server (stand-in for the portal's REST server, which cannot be reached
// here): the teacher's acts routes of actsremote.ActsApi. User records: actsDates (organizations,
// each {organizationId, organizationName, dates: [month start, yyyy-MM-dd'T'HH:mm:ss]}), acts
// {organizationId: {month start: the month's acts}}.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ActsRoutes {

    void register(Http.Router router) {
        router.add("GET", "/api/v1/education/teacher/acts/dates", call -> Http.Reply.json(call.user.list("actsDates")));
        router.add("GET", "/api/v1/education/teacher/acts", this::month);
    }

    private Http.Reply month(Http.Call call) {
        String organizationId = call.query.get("organizationId");
        String date = call.query.get("date");
        if (organizationId == null || date == null) {
            throw new Http.Failure(400, "organizationId and date are required");
        }
        JsonObject organization = Data.find(call.user.list("actsDates"), "organizationId", organizationId, "Organization");
        boolean known = false;
        for (JsonElement month : organization.getAsJsonArray("dates")) {
            known |= date.equals(month.getAsString());
        }
        JsonElement byOrganization = call.user.records().get("acts");
        JsonElement months = byOrganization != null && byOrganization.isJsonObject() ? byOrganization.getAsJsonObject().get(organizationId) : null;
        JsonElement acts = months != null && months.isJsonObject() ? months.getAsJsonObject().get(date) : null;
        if (!known || acts == null) {
            throw new Http.Failure(404, "No acts of " + organizationId + " for " + date);
        }
        return Http.Reply.json(acts);
    }
}
