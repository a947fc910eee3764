/*
 * Volley success handler for the initialize request. A non-empty body whose JSON result is 0 is
 * saved as configuration and marks initialization done. An empty body, another result or a parse
 * failure shows an error and falls back to loadInitialize, which uses stored or bundled
 * configuration.
 */
package com.unicom.android.game.activities;

import android.text.TextUtils;

import com.android.volley.Response;
import com.unicom.android.actions.FlowIconManager;
import com.unicom.android.log.Logger2;

import org.json.JSONObject;

class InitResponseListener implements Response.Listener {

    final SplashActivity activity;

    InitResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String str) {
        activity.initManager.stopRequests();
        if (TextUtils.isEmpty(str)) {
            activity.pageStateContainer.showError("未知错误");
            activity.loadInitialize();
            return;
        }
        try {
            JSONObject json = new JSONObject(str);
            Logger2.info(SplashActivity.class.getSimpleName(), str);
            if (json.optInt("result") == 0) {
                activity.initManager.saveConfig(json, str);
                FlowIconManager.getInstance().init(activity.getApplicationContext());
                activity.initialized = true;
                activity.tryEnterMain();
                activity.loadBanner(false);
            } else {
                activity.pageStateContainer.showFailed();
                activity.loadInitialize();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.pageStateContainer.showError("未知错误");
            activity.loadInitialize();
            return;
        }
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to String, so the request must deliver a String or the cast throws.
        handleResponse((String) response);
    }

}
