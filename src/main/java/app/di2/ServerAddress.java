/*
 * Reroutes traffic to one server chosen at runtime. url rewrites a single address, interceptor
 * applies the same rewrite inside OkHttp to requests for the listed hosts, and
 * appAuthConfiguration lets AppAuth use plain http. All three read the property on each call
 * instead of caching it.
 */
package app.di2;

import android.net.Uri;

import net.openid.appauth.AppAuthConfiguration;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The server-address setting: the system property portal.server (e.g. http://127.0.0.1:8080/)
 * points the REST base URL, the portal's absolute photo and attachment URLs and the OpenID
 * endpoints at that server. Unset, the addresses written in the code stand.
 */
public final class ServerAddress {

    public static final String PROPERTY = "portal.server";

    /**
     * The portal hosts the code writes in absolute URLs, all on port 442.
     */
    private static final List<String> HOSTS = Arrays.asList("portal.example", "m.portal.example",
            "api.portal.example", "mobile.example", "api.university.example", "m.university.example");

    private ServerAddress() {}

    /**
     * Returns the address with its scheme, host and port taken from the setting, or the address
     * itself when the setting is unset.
     */
    public static String url(String address) {
        String server = System.getProperty(PROPERTY);
        if (server == null) {
            return address;
        }
        HttpUrl base = HttpUrl.get(server);
        return HttpUrl.get(address).newBuilder()
                .scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    /**
     * Sends requests for the portal hosts to the server the setting names.
     */
    public static Interceptor interceptor() {
        return chain -> {
            HttpUrl url = chain.request().url();
            // A request passes unchanged unless the setting is present and its URL uses port 442
            // and a listed host. Any other host or port is left alone.
            if (System.getProperty(PROPERTY) == null || url.port() != 442 || !HOSTS.contains(url.host())) {
                return chain.proceed(chain.request());
            }
            // The request keeps its method, headers and body; only the scheme, host and port of
            // its URL change.
            return chain.proceed(chain.request().newBuilder().url(url(url.toString())).build());
        };
    }

    /**
     * AppAuth's own configuration, which allows https only; with the setting, one that also
     * opens plain http connections.
     */
    public static AppAuthConfiguration appAuthConfiguration() {
        if (System.getProperty(PROPERTY) == null) {
            return AppAuthConfiguration.DEFAULT;
        }
        return new AppAuthConfiguration.Builder()
                .setConnectionBuilder((Uri uri) -> (HttpURLConnection) new URL(uri.toString()).openConnection())
                .build();
    }
}
