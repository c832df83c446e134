// Part of the stub portal server (stand-in for the portal's REST server, which cannot be reached
// here): the notification feed route of messages.MessagesApi. User records: messages (each with an
// ISO "date"; those with isDeleted true are not listed).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MessagesRoutes {

    static final int PAGE_SIZE = 2;

    void register(Http.Router router) {
        router.add("GET", "/api/v1/account/messages", this::messages);
    }

    /** Up to PAGE_SIZE messages, newest first, after the first {offset}; an empty page past the end. */
    private Http.Reply messages(Http.Call call) {
        int offset;
        try {
            offset = Integer.parseInt(call.query.getOrDefault("offset", "0"));
        } catch (NumberFormatException e) {
            throw new Http.Failure(400, "offset must be a number");
        }
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement message : call.user.list("messages")) {
            JsonObject json = message.getAsJsonObject();
            if (!Data.flag(json, "isDeleted")) {
                messages.add(json);
            }
        }
        messages.sort(Comparator.comparing((JsonObject message) -> String.valueOf(Data.string(message, "date"))).reversed());
        JsonArray page = new JsonArray();
        for (int i = Math.max(offset, 0); i < Math.min(offset + PAGE_SIZE, messages.size()); i++) {
            page.add(messages.get(i));
        }
        return Http.Reply.json(page);
    }
}
