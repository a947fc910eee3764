// Stand-in for the Flurry analytics SDK (com.flurry.android.FlurryAgent), which no registry serves
// with these members: sessions, page views, errors and events are written to the log only.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.d(TAG, "session start");
    }

    public static void onEndSession(Context context) {
        Log.d(TAG, "session end");
    }

    public static void onPageView() {
        Log.d(TAG, "page view");
    }

    public static void onError(String errorId, String message, String errorClass) {
        Log.d(TAG, "error " + errorId + ": " + message);
    }

    public static void setUserId(String userId) {
        Log.d(TAG, "user " + userId);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.d(TAG, eventId + " " + parameters);
    }
}
