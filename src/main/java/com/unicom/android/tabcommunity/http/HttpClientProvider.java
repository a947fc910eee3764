/*
 * Lazily creates one shared Apache HttpClient with 20000 ms connection and socket timeouts and
 * hands the same instance to every caller.
 */
package com.unicom.android.tabcommunity.http;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpClientProvider {
    private static HttpClient httpClient = null;

    /**
     * Being synchronized, concurrent first calls create only one client, and none of them returns
     * before its timeouts are set.
     */
    public static synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new DefaultHttpClient();
            configureTimeouts();
        }
        return httpClient;
    }

    private static void configureTimeouts() {
        httpClient.getParams().setParameter("http.connection.timeout", 20000);
        httpClient.getParams().setParameter("http.socket.timeout", 20000);
    }
}
