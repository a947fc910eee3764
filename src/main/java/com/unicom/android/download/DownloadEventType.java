/*
 * Download events that DownloadManager2.dispatchEvent handles; START is the only one it accepts.
 */
package com.unicom.android.download;

enum DownloadEventType
{
  START;
}
