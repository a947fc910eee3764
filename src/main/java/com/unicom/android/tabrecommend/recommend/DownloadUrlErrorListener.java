/*
 * Failure handler for the download-URL request. It shows a short toast, clears the game's pending
 * mark in the dialog's download manager and sets its state back to UPDATE. It then tells the
 * dialog's callback about that state.
 */
package com.unicom.android.tabrecommend.recommend;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;

class DownloadUrlErrorListener implements Response.ErrorListener {
    private final GameInfo item;
    final DanjiDownloadDialog dialog;

    DownloadUrlErrorListener(DanjiDownloadDialog dialog,GameInfo appInfo) {
        this.dialog = dialog;
        this.item = appInfo;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(ApplicationTool.getInstance(), "获取下载地址失败", Toast.LENGTH_SHORT).show();
        dialog.downloadManager.dismissPending(item.parseProductId());
        item.downloadState = DownloadStatus.UPDATE.ordinal();
        dialog.callback.onStatusChanged(item.downloadState);
    }
}
