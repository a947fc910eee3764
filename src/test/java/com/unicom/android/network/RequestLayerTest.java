package com.unicom.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.head.ApplicationTool;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request layer: the URL from the host settings, jsondata, the user headers, result/data and errors. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    private HttpServer server;
    private String lastQuery;
    private String lastUser;
    private Object reply;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                lastQuery = exchange.getRequestURI().getRawQuery();
                lastUser = exchange.getRequestHeaders().getFirst("user_id");
                boolean ok = exchange.getRequestURI().getPath().equals("/wogame/ok.do");
                byte[] body = (ok ? "{\"result\":0,\"data\":[{\"id\":7}]}" : "error").getBytes("UTF-8");
                exchange.sendResponseHeaders(ok ? 200 : 500, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        PrefKeys.baseUrl.set("127.0.0.1");
        PrefKeys.basePort.set(server.getAddress().getPort());
        PrefKeys.userId.set("42");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void send(String path) throws Exception {
        reply = null;
        ApplicationTool context = ApplicationTool.getInstance();
        new RequestStarter().startRequestWithParams(context, path, false, false,
                new String[] {"jsondata"},
                new String[] {RequestUtils.toJsonIntString(new String[] {"page_num", "page_size"}, new int[] {2, 20})},
                RequestUtils.buildHeaders(context, null),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        reply = response;
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        reply = error;
                    }
                });
        for (int i = 0; i < 500 && reply == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(reply);
    }

    @Test
    public void replyDataReachesTheListenerAndErrorsTheErrorListener() throws Exception {
        send("wogame/ok.do");
        JSONObject json = new JSONObject((String) reply);
        assertEquals(0, json.optInt("result"));
        assertEquals(7, json.getJSONArray("data").getJSONObject(0).getInt("id"));
        assertEquals("{\"page_num\":2,\"page_size\":20}",
                URLDecoder.decode(lastQuery.substring("jsondata=".length()), "UTF-8"));
        assertEquals("42", lastUser);

        send("wogame/fail.do");
        assertTrue(reply instanceof VolleyError);
    }

    @Test
    public void noParametersKeepThePathWithoutQuery() {
        String[] urls = UrlBuilder.buildEncodedUrls("127.0.0.1", 18080, "wogame/isGameVip.do",
                RequestUtils.buildNameValuePairs(null, null));
        assertEquals("http://127.0.0.1:18080/wogame/isGameVip.do", urls[0]);
    }
}
