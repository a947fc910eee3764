/*
 * Per-attempt transfer counters and header facts; DownloadTask makes a fresh one for each HTTP
 * attempt and refills bytesDownloaded from the file length.
 */
package com.unicom.android.download;

class DownloadProgressState {
	/**
	 * 当前服务包中，总共要下载的数据大小
	 */
	public long contentLength;
	/**
	 * 已下载到文件中的数据大小
	 */
	public long bytesDownloaded = 0;
	/**
	 * 是否使用Range续传
	 */
	public boolean rangeSupported = false;
	/**
	 * HTTP头中的ETag
	 */
	public String etag;
	/**
	 * 上次通知进度时，已下载的数据量
	 */
	public long lastNotifiedBytes = 0;
	/**
	 * 上次通知进度的时间，避免过度通知造成资源浪费
	 */
	public long lastNotifiedTime = 0;
}
