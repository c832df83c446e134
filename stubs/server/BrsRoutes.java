// Part of the stub portal server (stand-in for the portal's REST server, which cannot be reached
// here): the BRS rating routes of groups.GroupApi. User records: brsMe (the member's own rating),
// brsGroups (their groups, by "id"). Common: brsGroupDetails {groupId: group detail}; a user sees
// the detail of their own groups only.
package stubserver;

import com.google.gson.JsonElement;

final class BrsRoutes {

    private final Data data;

    BrsRoutes(Data data) {
        this.data = data;
    }

    void register(Http.Router router) {
        router.add("GET", "/api/v1/account/brs/me", call -> Http.Reply.json(call.user.object("brsMe")));
        router.add("GET", "/api/v1/account/brs/me/group", call -> Http.Reply.json(call.user.list("brsGroups")));
        router.add("GET", "/api/v1/account/brs/group/{groupId}/detail", this::groupDetail);
    }

    private Http.Reply groupDetail(Http.Call call) {
        String groupId = call.path.get("groupId");
        Data.find(call.user.list("brsGroups"), "id", groupId, "Group");
        JsonElement detail = data.commonMap("brsGroupDetails").get(groupId);
        if (detail == null) {
            throw new Http.Failure(404, "Group " + groupId + " not found");
        }
        return Http.Reply.json(detail);
    }
}
