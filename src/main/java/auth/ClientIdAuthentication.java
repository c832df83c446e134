/*
 * AppAuth client authentication that sends only the client id, as a "client_id" request parameter,
 * and adds no request headers. It keeps no state, so a single shared INSTANCE is enough.
 */
package auth;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

import net.openid.appauth.ClientAuthentication;

public class ClientIdAuthentication implements ClientAuthentication  {

    public static final ClientIdAuthentication INSTANCE = new ClientIdAuthentication ();

    private ClientIdAuthentication () {}

    @Override
    public Map<String, String> getRequestParameters(@NonNull String clientId)
            {
        // singletonMap returns an immutable one-entry map, so callers cannot add parameters to it.
        return Collections.singletonMap("client_id", clientId);
    }

    @Override
    public Map<String, String> getRequestHeaders(@NonNull String clientId) {
        return null;
    }
}
