// Part of the stub portal server (stand-in for the portal's REST server and OpenID provider, which
// cannot be reached here): the data it serves, read from a JSON file and then kept in memory, so
// what is posted or deleted changes it for the life of the server (the file is never written).
//
// File shape: {"users": [user...], "common": {name: value...}}. A user is
//   {"email", "username", "sub", "roles": [..], "groups": [{"id"}..], "records": {name: value...}}
// "records" holds that user's data for each area; "common" holds what all users share. The route
// classes name the entries they use.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

final class Data {

    static final class User {
        final JsonObject json;

        User(JsonObject json) {
            this.json = json;
        }

        String email() {
            return string(json, "email");
        }

        String username() {
            return string(json, "username");
        }

        String sub() {
            return string(json, "sub");
        }

        JsonObject records() {
            if (!json.has("records") || !json.get("records").isJsonObject()) {
                json.add("records", new JsonObject());
            }
            return json.getAsJsonObject("records");
        }

        /** The user's list of the given name, made empty when the data has none. */
        JsonArray list(String name) {
            JsonObject records = records();
            if (!records.has(name) || !records.get(name).isJsonArray()) {
                records.add(name, new JsonArray());
            }
            return records.getAsJsonArray(name);
        }

        /** The user's record of the given name; 404 when the data has none. */
        JsonObject object(String name) {
            JsonElement value = records().get(name);
            if (value == null || !value.isJsonObject()) {
                throw new Http.Failure(404, "No " + name + " for " + email());
            }
            return value.getAsJsonObject();
        }
    }

    private final List<User> users = new ArrayList<>();
    private final JsonObject common;
    private long sequence = 1000;

    Data(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : root.getAsJsonArray("users")) {
            users.add(new User(user.getAsJsonObject()));
        }
        common = root.has("common") ? root.getAsJsonObject("common") : new JsonObject();
    }

    /** The user a login hint names: their e-mail or user name, in any case; null if none. */
    User byLogin(String login) {
        for (User user : users) {
            if (login != null && (login.equalsIgnoreCase(user.email()) || login.equalsIgnoreCase(user.username()))) {
                return user;
            }
        }
        return null;
    }

    User bySub(String sub) {
        for (User user : users) {
            if (sub != null && sub.equals(user.sub())) {
                return user;
            }
        }
        return null;
    }

    List<User> users() {
        return users;
    }

    /** A shared list; empty when the data has none. */
    JsonArray commonList(String name) {
        if (!common.has(name) || !common.get(name).isJsonArray()) {
            common.add(name, new JsonArray());
        }
        return common.getAsJsonArray(name);
    }

    /** A shared object keyed by id (e.g. group details by group id); empty when the data has none. */
    JsonObject commonMap(String name) {
        if (!common.has(name) || !common.get(name).isJsonObject()) {
            common.add(name, new JsonObject());
        }
        return common.getAsJsonObject(name);
    }

    /** The next number of the server's one sequence, for new records. */
    long nextNumber() {
        return ++sequence;
    }

    static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A true/false field; missing or null reads false. */
    static boolean flag(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** A field a posted record must have; 400 when it is missing or empty. */
    static String required(JsonObject json, String name) {
        String value = string(json, name);
        if (value == null || value.isEmpty()) {
            throw new Http.Failure(400, "Field '" + name + "' is required");
        }
        return value;
    }

    /** The first element of the list whose field equals the value; 404 when none does. */
    static JsonObject find(JsonArray list, String field, String value, String what) {
        for (JsonElement element : list) {
            if (element.isJsonObject() && value != null && value.equals(string(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        throw new Http.Failure(404, what + " " + value + " not found");
    }
}
