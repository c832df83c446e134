// Part of the stub portal server (stand-in for the portal's REST server, which cannot be reached
// here): the profile routes of app.profile.ProfileApi (account, finances, SNILS, photo change
// requests), of contact.MailApi (the contact-us list) and the account photo URLs. User records:
// account, finance (contracts), photoTasks. Common: contacts, photos {e-mail, id or photoGuid:
// base64 image}; a user's own photo is the one under their e-mail.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

final class ProfileRoutes {

    /** The status of a photo request nobody has decided on yet. */
    static final String PENDING = "на рассмотрении";
    static final String WITHDRAWN = "отозвана";

    private final Data data;

    ProfileRoutes(Data data) {
        this.data = data;
    }

    void register(Http.Router router) {
        router.add("GET", "/api/v1/account/me", call -> Http.Reply.json(call.user.object("account")));
        router.add("GET", "/api/v2/account/finance", call -> Http.Reply.json(call.user.list("finance")));
        router.add("POST", "/api/v1/account/snils", this::updateSnils);
        router.add("GET", "/api/v1/account/task/photo", call -> Http.Reply.json(call.user.list("photoTasks")));
        router.add("DELETE", "/api/v1/account/photo/task/{taskId}", this::withdrawPhotoTask);
        router.add("POST", "/api/v1/account/photo", this::uploadPhoto);
        router.add("GET", "/api/v1/account/contacts", call -> Http.Reply.json(data.commonList("contacts")));
        router.add("GET", "/api/v1/account/photo", call -> photo(call.user.email()));
        router.add("GET", "/api/v1/account/photo/{id}", call -> photo(call.path.get("id")));
        router.add("GET", "/api/v1/account/photo/task/{taskId}/photo/{photoGuid}", this::taskPhoto);
    }

    /** Stores the SNILS on the account; 400 unless it has 11 digits. */
    private Http.Reply updateSnils(Http.Call call) {
        String snils = Data.required(call.jsonBody(), "snils");
        if (snils.replaceAll("[ -]", "").matches("\\d{11}")) {
            call.user.object("account").addProperty("snils", snils);
            return Http.Reply.empty(204);
        }
        throw new Http.Failure(400, "SNILS must have 11 digits");
    }

    private Http.Reply withdrawPhotoTask(Http.Call call) {
        JsonObject task = Data.find(call.user.list("photoTasks"), "id", call.path.get("taskId"), "Photo request");
        task.addProperty("status", WITHDRAWN);
        return Http.Reply.json(task);
    }

    /** A new photo request holding the uploaded image; 400 when the request carries no file. */
    private Http.Reply uploadPhoto(Http.Call call) {
        byte[] image = filePart(call);
        String photoGuid = UUID.randomUUID().toString();
        data.commonMap("photos").addProperty(photoGuid, Base64.getEncoder().encodeToString(image));
        JsonObject task = new JsonObject();
        task.addProperty("id", data.nextNumber());
        task.addProperty("createdDate", OffsetDateTime.now().withNano(0).toString());
        task.addProperty("status", PENDING);
        task.addProperty("photoGuid", photoGuid);
        call.user.list("photoTasks").add(task);
        return Http.Reply.json(task);
    }

    private Http.Reply taskPhoto(Http.Call call) {
        JsonObject task = Data.find(call.user.list("photoTasks"), "id", call.path.get("taskId"), "Photo request");
        if (!call.path.get("photoGuid").equals(Data.string(task, "photoGuid"))) {
            throw new Http.Failure(404, "Photo " + call.path.get("photoGuid") + " not found");
        }
        return photo(call.path.get("photoGuid"));
    }

    private Http.Reply photo(String key) {
        JsonElement photo = data.commonMap("photos").get(key);
        if (photo == null) {
            throw new Http.Failure(404, "No photo for " + key);
        }
        return new Http.Reply(200, "image/png", Base64.getDecoder().decode(photo.getAsString()));
    }

    /** The content of the first part of a multipart/form-data body that has a file name. */
    private static byte[] filePart(Http.Call call) {
        String contentType = call.header("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            throw new Http.Failure(400, "A multipart/form-data body is required");
        }
        byte[] boundary = ("--" + contentType.substring(at + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.US_ASCII);
        byte[] body = call.body;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("filename=")) {
                // The part ends with CRLF before the next boundary.
                return Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
            start = next;
        }
        throw new Http.Failure(400, "The request carries no file");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
