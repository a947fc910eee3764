/*
 * Storage contract for download task records keyed by a long task id. It covers lookups by package
 * name, state and progress updates, list and count queries, and registration of listeners for list
 * and count changes. DefaultDownloadListener reads getPackageName from it on completion.
 */
package com.unicom.android.download;

import com.unicom.android.download.data.DownloadRecord;

import java.util.List;

public interface DownloadStore {

    public void deleteByPackage(String pkgName);

    /**
     * Records a new task with its initial state, total size, local path and version code in one
     * call.
     */
    public void insertTask(DownloadStatus state, long taskId, long totalBytes, String localPath, int versionCode);

    public long findIdByPackage(String packageName);

    public DownloadRecord getTaskRecord(long taskId);

    public List getAllTasks();

    public List getActiveTasks();

    public List getFinishedTasks();

    public List getPendingTasks();

    public int getTaskState(long taskId);

    public long getCreateTime(long taskId);

    public String getPackageName(long taskId);

    public int getResultCode(long taskId);

    public void saveProgress(DownloadProgress info, DownloadStatus status, long taskId);

    public void saveRecord(DownloadRecord download);

    public void updateState(DownloadStatus state, long taskId);

    public void setTaskIdForPackage(String pkgName, long taskId);

    public void setFilePath(long taskId, String path);

    public void updateProgress(long totalBytes, long taskId);
    
    /**
     * Identifies the task by package name rather than task id, and takes an expected state
     * alongside the new one.
     */
    public void updateStateWithMessage(DownloadStatus state, DownloadStatus expect, String pkgName);
    
    public int countActive();

    public int countAll();
    
    public void addListener(DownloadListChangeListener listener);

    public void addCountListener(DownloadCountListener listener);
    
    public void removeListener(DownloadListChangeListener listener);

    public void removeCountListener(DownloadCountListener listener);
       
}
