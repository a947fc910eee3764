/*
 * Base class for runnable tasks that deliver one event to every listener of a download task.
 * Subclasses choose the listener method to call.
 */
package com.unicom.android.download;

import java.util.LinkedList;

abstract class DownloadEventTask implements Runnable {
    final DownloadTask2 task;
    DownloadEvent eventType;

    public DownloadEventTask(DownloadTask2 task, DownloadEvent eventType) {
        this.task = task;
        this.eventType = eventType;
    }

    abstract void dispatch(DownloadListener2 listener);

    @Override
    public void run() {
        try {
            // Copying the listeners first lets them be added or removed during delivery without
            // breaking the loop.
            LinkedList<DownloadListener2> listeners = new LinkedList<DownloadListener2>();
            listeners.addAll(task.listeners);
            for (DownloadListener2 listener: listeners) {
                dispatch(listener);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            com.android.volley.VolleyLog.e("Download listener threw an exception [%s] during " + this.eventType, exception.toString());
        }
    }

}
