package com.unicom.android.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.upload.db.EventStore;
import com.unicom.stub.server.ApiServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Usage events go to the log sink; one that cannot be sent is kept and deleted once sent. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

    @Test
    public void anEventThatCannotBeSentIsKeptUntilARetrySucceeds() throws Exception {
        String sink = (String) PrefKeys.logBaseUrl.get(); // the stand-in's log sink, from unicom.properties
        PrefKeys.logBaseUrl.set("127.0.0.1:9"); // nothing listens there
        StatReporter.release();
        StatReporter.reportLogin("3");
        EventStore store = new EventStore(RuntimeEnvironment.getApplication());
        List<LogEvent> kept = store.queryAll();
        for (int i = 0; i < 200 && kept.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            kept = store.queryAll();
        }
        assertEquals(1, kept.size());
        assertEquals("uniLogin", kept.get(0).getEventKey());
        String data = kept.get(0).getEventData();

        // the next start, with the sink up, sends what was kept (SplashActivity.onBootDone)
        ApiServer sinkServer = ApiServer.start(ApiServer.DEFAULT_PORT);
        PrefKeys.logBaseUrl.set(sink);
        StatReporter.release();
        StatReporter.uploadPendingLogs();
        for (int i = 0; i < 200 && !kept.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            kept = store.queryAll();
        }
        assertEquals(0, kept.size());
        // the sink read the event's data from the request's body
        boolean received = false;
        for (JsonObject row : sinkServer.t("logs")) {
            received |= row.get("data").toString().equals(new JsonParser().parse(data).toString());
        }
        assertTrue(received);
    }

    @Test
    public void onlyTheExactWordSuccessCountsAsSent() {
        LogUploadRequest request = new LogUploadRequest("http://127.0.0.1:9/log/uniLogin",
                new LogEvent("uniLogin", "{}"), null, null);
        LogResult ok = (LogResult) request.parseNetworkResponse(new NetworkResponse("SUCCESS".getBytes())).result;
        LogResult other = (LogResult) request.parseNetworkResponse(new NetworkResponse("success".getBytes())).result;
        assertEquals(UploadStatus.SUCCESS, ok.getStatus());
        assertEquals(UploadStatus.FAILURE, other.getStatus());
    }
}
