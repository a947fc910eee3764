package com.unicom.android.downloadextool;

import android.util.Log;

import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.cache.PauseGameModel;
import com.unicom.android.download.DownloadAction;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadScheduler;
import com.unicom.android.download.DownloadStore;
import com.unicom.android.download.DownloadTask2;
import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.head.ApplicationTool;

import java.util.ArrayList;
import java.util.List;

public class DownloadResumer {

    private DownloadStore taskGroup;
    private DownloadScheduler taskProvider;
    private List taskList;
    private DownloadResumer() {
        started = false;
    }

    private static DownloadResumer instance;

    public static DownloadResumer getInstance() {
        if (null == instance) instance = new DownloadResumer();
        return instance;
    }

    private DownloadResumeCallback callback;

    public void setCallback(DownloadResumeCallback callback) {
        this.callback = callback;
    }

    private boolean started = false;

    /**
     * start the download resume progress.
     */
    public void start() {
        if (started) return;
        started = true;
        taskList = new ArrayList();
        
        taskProvider = DownloadManager2.getInstance();
        taskGroup = taskProvider.getNotifier();
        taskList.addAll(taskGroup.getPendingTasks());
        if ((taskList == null) || (taskList.size() <= 0)) return;
        Log.v(DownloadResumer.class.getSimpleName(), "mList.size()=" + taskList.size());
        boolean isPause = false;
        DownloadRecord runningDownload;
        List pGameList = DatabaseHelper.getInstance(ApplicationTool.getInstance().getApplicationContext())
                .getPauseGameModelDao().findAll();
        for (int i = 0, len = taskList.size(); i < len; i++) {
            isPause = false;
            runningDownload = ((DownloadRecord) taskList.get(i));
            if ((pGameList != null) && (pGameList.size() > 0)) {
                for (int k = 0, plen = pGameList.size(); k < plen; k++) {
                    PauseGameModel pmodel = (PauseGameModel) pGameList.get(k);
                    if (pmodel.productId == runningDownload.productId) {
                        isPause = true;
                        break;
                    }
                }
            }
            // stops resuming at the first paused task
            if (isPause) break;
            Log.v(DownloadResumer.class.getSimpleName(),
                    "prid=" + runningDownload.productId + ",name=" + runningDownload.appName + ",runningDownload.state=" + runningDownload.state);
            
            taskProvider.enqueue(new DownloadTask2(DownloadAction.CONTINUE, DownloadFiles.create(
                    runningDownload.productId, runningDownload.appName, runningDownload.packageName,
                    runningDownload.versionCode, runningDownload.newVersionName, runningDownload.versionName,
                    runningDownload.downloadUrl, runningDownload.iconUrl, runningDownload.progress.totalBytes), runningDownload.downloadSource,
                    runningDownload.pathSource, runningDownload.downloadIndex));
        }
        if (this.callback != null) this.callback.onFinished();

    }

    public void stop() {
        started = false;
    }
}
