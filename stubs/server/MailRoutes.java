// Part of the stub portal server (stand-in for the portal's REST server, which cannot be reached
// here): the mail routes of app.profile.ProfileApi and the attachment URL. User records:
// mailFolders, mails (each with the "folderId" of its folder; attachments may carry their
// "content" base64). Folder counts and the unread count are worked out from the mails.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

final class MailRoutes {

    static final int PAGE_SIZE = 10;

    private final Data data;

    MailRoutes(Data data) {
        this.data = data;
    }

    void register(Http.Router router) {
        router.add("GET", "/api/v1/account/mail/folder", this::folders);
        router.add("GET", "/api/v1/account/mail/folder/{folderId}/mails/{skip}", this::mails);
        router.add("GET", "/api/v1/account/mail/{mailId}", call -> Http.Reply.json(mail(call)));
        router.add("PUT", "/api/v1/account/mail/{mailId}", this::updateMail);
        router.add("GET", "/api/v1/account/countunreadmail", this::unreadCount);
        router.add("GET", "/api/v1/account/mail/{mailId}/attachment/{id}", this::attachment);
    }

    private Http.Reply folders(Http.Call call) {
        JsonArray folders = new JsonArray();
        for (JsonElement folder : call.user.list("mailFolders")) {
            JsonObject json = folder.getAsJsonObject().deepCopy();
            List<JsonObject> mails = inFolder(call.user, Data.string(json, "id"));
            json.addProperty("totalItemCount", mails.size());
            json.addProperty("unreadItemCount", mails.stream().filter(mail -> !isRead(mail)).count());
            folders.add(json);
        }
        return Http.Reply.json(folders);
    }

    /** Up to PAGE_SIZE mails of the folder, newest first, after the first {skip}. */
    private Http.Reply mails(Http.Call call) {
        String folderId = call.path.get("folderId");
        Data.find(call.user.list("mailFolders"), "id", folderId, "Folder");
        int skip;
        try {
            skip = Integer.parseInt(call.path.get("skip"));
        } catch (NumberFormatException e) {
            throw new Http.Failure(400, "skip must be a number");
        }
        List<JsonObject> mails = inFolder(call.user, folderId);
        mails.sort(Comparator.comparing((JsonObject mail) -> String.valueOf(Data.string(mail, "receivedDateTime"))).reversed());
        JsonArray page = new JsonArray();
        for (int i = Math.max(skip, 0); i < Math.min(skip + PAGE_SIZE, mails.size()); i++) {
            page.add(mails.get(i));
        }
        return Http.Reply.json(page);
    }

    /** Takes over the read flag of the posted mail. */
    private Http.Reply updateMail(Http.Call call) {
        JsonObject mail = mail(call);
        JsonObject update = call.jsonBody();
        if (!update.has("isRead")) {
            throw new Http.Failure(400, "Field 'isRead' is required");
        }
        mail.add("isRead", update.get("isRead"));
        return Http.Reply.empty(204);
    }

    /** The number of unread mails in the inbox. */
    private Http.Reply unreadCount(Http.Call call) {
        long unread = 0;
        for (JsonElement folder : call.user.list("mailFolders")) {
            if ("inbox".equalsIgnoreCase(Data.string(folder.getAsJsonObject(), "wellKnownName"))) {
                unread += inFolder(call.user, Data.string(folder.getAsJsonObject(), "id")).stream().filter(mail -> !isRead(mail)).count();
            }
        }
        return Http.Reply.json(new JsonPrimitive(unread));
    }

    private Http.Reply attachment(Http.Call call) {
        JsonObject mail = mail(call);
        JsonArray attachments = mail.has("attachments") ? mail.getAsJsonArray("attachments") : new JsonArray();
        JsonObject attachment = Data.find(attachments, "id", call.path.get("id"), "Attachment");
        String content = Data.string(attachment, "content");
        if (content == null) {
            throw new Http.Failure(404, "Attachment " + call.path.get("id") + " has no content");
        }
        String type = Data.string(attachment, "contentType");
        return new Http.Reply(200, type != null ? type : "application/octet-stream", Base64.getDecoder().decode(content));
    }

    private static JsonObject mail(Http.Call call) {
        return Data.find(call.user.list("mails"), "id", call.path.get("mailId"), "Mail");
    }

    private static List<JsonObject> inFolder(Data.User user, String folderId) {
        List<JsonObject> mails = new ArrayList<>();
        for (JsonElement mail : user.list("mails")) {
            if (folderId != null && folderId.equals(Data.string(mail.getAsJsonObject(), "folderId"))) {
                mails.add(mail.getAsJsonObject());
            }
        }
        return mails;
    }

    private static boolean isRead(JsonObject mail) {
        return Data.flag(mail, "isRead");
    }
}
