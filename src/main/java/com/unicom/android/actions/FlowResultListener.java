/*
 * Handles the reply to a single flow claim from FlowDownloadManager.requestFlow. A result of 0
 * shows a completion toast, but only while the app process is running; malformed or empty replies
 * are swallowed. Whatever the reply, it then deletes the product's DownloadRecord and broadcasts
 * the GETFLOW action.
 */
package com.unicom.android.actions;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.cache.DownloadRecord;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;

import org.json.JSONObject;

class FlowResultListener implements Response.Listener {
    final FlowDownloadManager manager;
    private final GameInfo task;
    
    FlowResultListener(FlowDownloadManager manager, GameInfo task) {
        this.manager = manager;
        this.task = task;
    }

    public void onResponse(String response) {
    	DownloadRecord record;
        if (!TextUtils.isEmpty(response)) {
            int result = 0;
            try {
                JSONObject res = new JSONObject(response);
                // optInt returns 0 when result is missing or not numeric, so such a reply is
                // treated like result 0 and can show the toast.
                result = res.optInt("result");
                if (result == 0) {
                    // The toast uses the application context and appears only if a process named
                    // after this package is found.
                    if (FlowDownloadManager.isAppRunning(ApplicationTool
                            .getInstance().getApplicationContext())) {
                        Toast.makeText(
                                ApplicationTool.getInstance()
                                        .getApplicationContext(),
                                ApplicationTool
                                        .getInstance()
                                        .getApplicationContext()
                                        .getResources()
                                        .getString(
                                                R.string.flow_download_complete_haveflow),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (result == 1) {
                    FlowDownloadManager.isAppRunning(ApplicationTool
                            .getInstance().getApplicationContext());
                }
            } catch (Exception e) {
            }
        }
        // Runs after the try block, so the record is deleted and the broadcast sent even when
        // parsing failed or the body was empty; the claim is not retried.
        record = new DownloadRecord();
        record.productId = task.productId;
        DatabaseHelper.getInstance(ApplicationTool.getInstance().getApplicationContext()).getDownloadRecordDao().delete(record);
        ApplicationTool.getInstance()
                .sendBroadcast(
                        new Intent(
                                "com.unicom.android.game.ACTION_BROADCAST_DOWNLOAD_GETFLOW"));

    }

    @Override
    public void onResponse(Object response) {
        // Volley delivers an Object here; anything other than a String makes the cast throw
        // ClassCastException.
        onResponse((String) response);
    }
}
