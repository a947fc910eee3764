package com.unicom.android.head;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** The app as Robolectric starts it for each test: when the test ends, a server answer still on its way is cancelled,
 * so that it doesn't reach the next test while Robolectric sets that one up. */
public class TestApplicationTool extends ApplicationTool {
    @Override
    public void onTerminate() {
        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            public boolean apply(Request<?> request) {
                return true;
            }
        });
        super.onTerminate();
    }
}
