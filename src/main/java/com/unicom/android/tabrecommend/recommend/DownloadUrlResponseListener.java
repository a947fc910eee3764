/*
 * Success handler for the download-URL request: it parses the response body as JSON and either
 * starts the download through the dialog's enqueueDownload or, on failure, undoes the pending
 * state the same way DownloadUrlErrorListener does.
 */
package com.unicom.android.tabrecommend.recommend;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.unicom.android.download.DownloadResult;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;

import org.json.JSONException;
import org.json.JSONObject;

class DownloadUrlResponseListener implements Response.Listener {
    private final GameInfo item;
    final DanjiDownloadDialog dialog;

    DownloadUrlResponseListener(DanjiDownloadDialog dialog,GameInfo appInfo) {
        this.dialog = dialog;
        this.item = appInfo;
    }

    public void handleDownloadUrl(String url) {
        JSONObject jsonObject = null;
        try {
            // A body that is not valid JSON becomes an empty object, so result reads 0 and downURL
            // is empty, which then takes the failure branch.
            jsonObject = new JSONObject(url);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        final DownloadResult result = new DownloadResult();
        result.result = jsonObject.optInt("result");
        result.productId = jsonObject.optString("productIndex");
        result.desc = jsonObject.optString("desc");
        result.downloadUrl = jsonObject.optString("downURL");

        // Failure means a non-zero result or an empty download URL; for example, result 0 with an
        // empty downURL still fails and shows the server's desc text.
        if (result.result != 0 // 错误处理
                || TextUtils.isEmpty(result.downloadUrl)) {
            // 如果获取下载url出错，提示错误
            Toast.makeText(ApplicationTool.getInstance(), result.desc,
                    Toast.LENGTH_SHORT).show();

            dialog.downloadManager.dismissPending(item.parseProductId());

            item.downloadState = DownloadStatus.UPDATE.ordinal();
            dialog.callback.onStatusChanged(item.downloadState);
            return;
        }
        // 开始下载过程
        dialog.enqueueDownload(item,result.downloadUrl);
    }
    @Override
    public void onResponse(Object response) {
        handleDownloadUrl((String)response);
    }
}
