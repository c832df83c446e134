/*
 * Base for authorization messages that can be expressed as an Intent or as JSON; toJsonString
 * serializes whatever toJson builds.
 */
package auth;

import android.content.Intent;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public abstract class AuthMessage {

    @NonNull
    public String toJsonString() {
        return toJson().toString();
    }

    public abstract String getAction();

    public abstract Intent toIntent();

    public abstract JSONObject toJson();

}
