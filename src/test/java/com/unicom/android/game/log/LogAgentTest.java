package com.unicom.android.game.log;

import static org.junit.Assert.assertEquals;

import com.unicom.android.game.log.db.LogDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LogEvent;

/** The old log agent keeps an event it could not send, and deletes it once a resend succeeds. */
@RunWith(RobolectricTestRunner.class)
public class LogAgentTest {

    @Test
    public void aFailedEventIsKeptUntilItsResendSucceeds() {
        LogDB db = new LogDB(RuntimeEnvironment.getApplication());
        final boolean[] told = {true};
        LogResultListener result = new LogResultListener() {
            @Override
            public void onLogResult(boolean success) {
                told[0] = success;
            }
        };

        new LogResponseListener(db, false, result)
                .onResponse(new LogResult(LogResult.Status.FAILURE, new LogEvent("login", "{\"a\":1}")));
        new LogErrorListener(new LogEvent("start", "{}"), db, false, null).onErrorResponse(null);

        assertEquals(false, told[0]);
        assertEquals(2, db.getLogEevent().size());
        LogEvent stored = db.getLogEevent().get(0);
        assertEquals("login", stored.eventKey);

        new LogErrorListener(stored, db, true, null).onErrorResponse(null);
        assertEquals(2, db.getLogEevent().size());
        new LogResponseListener(db, true, result).onResponse(new LogResult(LogResult.Status.SUCCESS, stored));
        assertEquals(true, told[0]);
        assertEquals(1, db.getLogEevent().size());
        assertEquals("start", db.getLogEevent().get(0).eventKey);
    }
}
