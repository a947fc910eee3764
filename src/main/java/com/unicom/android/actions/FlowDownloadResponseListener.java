/*
 * Success handler for one step of FlowDownloadManager's sequential flow-task walk. It marks the
 * shared client idle, deletes the finished product's DownloadRecord, requests the next task
 * through the same iterator and broadcasts the GETFLOW action.
 */
package com.unicom.android.actions;

import android.content.Intent;

import com.android.volley.Response;
import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.cache.DownloadRecord;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameInfo;

import java.util.Iterator;

class FlowDownloadResponseListener implements Response.Listener {
    final FlowDownloadManager manager;
    private final GameInfo task;
    private final Iterator iterator;
    
    FlowDownloadResponseListener(FlowDownloadManager manager, GameInfo task,
            Iterator it) {
        this.manager = manager;
        this.task = task;
        this.iterator = it;
    }

    public void onResponse(String response) {
        // Cleared before downloadNextFlow reuses the same shared client for the next item.
        manager.httpClient.setRunning(false);
        Logger2.info("getFlowDownload response=" + response);
        DownloadRecord record = new DownloadRecord();
        record.productId = task.productId;
        // The delete is given a record that carries only the product id; the reply is logged but
        // not checked, so any reply removes the record.
        DatabaseHelper.getInstance(ApplicationTool.getInstance().getApplicationContext()).getDownloadRecordDao().delete(record);
        // The next request starts before the broadcast, so receivers may run while it is in
        // flight.
        manager.downloadNextFlow(iterator);
        ApplicationTool.getInstance()
                .sendBroadcast(
                        new Intent(
                                "com.unicom.android.game.ACTION_BROADCAST_DOWNLOAD_GETFLOW"));

    }

    @Override
    public void onResponse(Object response) {
        onResponse((String) response);
    }
}
