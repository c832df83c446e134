// Part of the stub portal server (stand-in for the portal's REST server, which cannot be reached
// here): the push registration routes of core.ActivityComponent. User records: devices (one entry
// per DeviceId, holding the device's current FCM token), mailNotifications (true once turned on).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PushRoutes {

    void register(Http.Router router) {
        router.add("POST", "/api/v1/account/firebase", this::registerDevice);
        router.add("POST", "/api/v1/account/mail/notification", call -> {
            call.user.records().addProperty("mailNotifications", true);
            return Http.Reply.empty(204);
        });
    }

    /** Stores the device's token, replacing the one the same DeviceId had. */
    private Http.Reply registerDevice(Http.Call call) {
        JsonObject device = call.jsonBody();
        Data.required(device, "firebaseId");
        String deviceId = Data.string(device, "DeviceId");
        JsonArray devices = call.user.list("devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            JsonElement known = devices.get(i);
            if (deviceId != null && deviceId.equals(Data.string(known.getAsJsonObject(), "DeviceId"))) {
                devices.remove(i);
            }
        }
        devices.add(device);
        return Http.Reply.empty(204);
    }
}
