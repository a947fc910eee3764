/*
 * Base for Runnables posted to the main thread that deliver one event to every listener in a
 * DownloadManager2; each subclass supplies the call made for each listener.
 */
package com.unicom.android.download;


import com.android.volley.VolleyLog;
import java.util.Iterator;

abstract class ListenerNotifier implements Runnable {
  DownloadEventType eventType;
  final DownloadManager2 manager;

  public ListenerNotifier(DownloadManager2 parent, DownloadEventType eventType) {
    this.manager = parent;
    this.eventType = eventType;
  }

  @Override
  public void run() {
    try {
      Iterator<DownloadListener3> it = this.manager.listeners
              .iterator();

      while (it.hasNext()) {
        DownloadListener3 next = it.next();
        notifyListener(next);
      }
    } catch (Exception e) {
      VolleyLog.e("Download listener threw an exception during " + this.eventType);
    }
  }

  abstract void notifyListener(DownloadListener3 listener);
}
