/*
 * Delivers the START event: each listener's onStart receives the item captured when dispatchEvent
 * posted this notifier.
 */
package com.unicom.android.download;

class StartListenerNotifier extends ListenerNotifier
{
  private final DownloadItem task;

  StartListenerNotifier(DownloadManager2 parent, DownloadEventType eventType, DownloadItem task)
  {
    super(parent, eventType);
    this.task = task;
  }

  @Override
  void notifyListener(DownloadListener3 listener)
  {
    listener.onStart(this.task);
  }
}
