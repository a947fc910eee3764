/*
 * Handles the server's reply to DownloadController's download-URL request. An unparsable body
 * becomes an empty JSON object, which reads as result 0 with an empty URL and takes the failure
 * path. Result 0 with a URL enqueues the download only while the silent update is running or the
 * channel is not "0"; otherwise the pending mark is left in place. Any other reply shows the
 * server's desc as a toast and drops the product's pending mark.
 */
package com.unicom.android.download;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.unicom.android.downloadextool.SilentUpdateManager;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;

import org.json.JSONException;
import org.json.JSONObject;

class UrlResponseHandler implements Response.Listener {
    final DownloadController controller;
    private final RequestStarter request;
    private final String channel;
    private final GameInfo task;
    private final String downloadType;

    UrlResponseHandler(DownloadController dc, RequestStarter request,
                       String channel, GameInfo task, String downloadType) {
        this.controller = dc;
        this.request = request;
        this.channel = channel;
        this.task = task;
        this.downloadType = downloadType;
    }

    @Override
    public void onResponse(Object response) {
        // The reply is cast to String, so the request must deliver a string body.
        handleResponse((String) response);
    }

    public void handleResponse(String s) {
        // Marks the request finished first, whatever the outcome.
        this.request.setRunning(false);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObj = new JSONObject();
        }

        DownloadResult result = new DownloadResult();
        result.result = jsonObj.optInt("result");
        result.productId = jsonObj.optString("productIndex");
        result.desc = jsonObj.optString("desc");
        result.downloadUrl = jsonObj.optString("downURL");
        if (result.result == 0 && !TextUtils.isEmpty(result.downloadUrl)) {
            if (SilentUpdateManager.getInstance().isRunning() || !channel.equals("0")) {
                controller.enqueueTask(task, result.downloadUrl, this.downloadType, channel);
            }
        } else {
            Toast.makeText(ApplicationTool.getInstance(), result.desc, Toast.LENGTH_SHORT).show();
            this.controller.scheduler.dismissPending(this.task.parseProductId());
        }
        // Clears the silent-update flag on every reply, after the branch above has read it.
        SilentUpdateManager.getInstance().setRunning(false);
    }
}
