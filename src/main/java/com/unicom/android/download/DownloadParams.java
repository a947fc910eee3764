/*
 * Mutable state that lives for one whole DownloadTask run and carries across its retry passes: the
 * current URL, which redirects replace, the target file, the open output stream, the resume flag,
 * the redirect count and the expected total size.
 */
package com.unicom.android.download;

import java.io.File;
import java.io.FileOutputStream;

class DownloadParams {

	/**
	 * 当前的源 path，可能会经历多次重定向
	 */
	public String url;
	/**
	 * 下载文件句柄
	 */
	public File file;
	/**
	 * 输出流句柄
	 */
	public FileOutputStream output = null;
	/**
	 * 是否断点续传
	 */
	public boolean resumed = false;
	public int redirectCount = 0;
	/**
	 * 下载文件大小
	 */
	public long totalLength;

	public DownloadParams(DownloadItem session) {
		this.url = session.getPath();
		this.file = session.getDownloadInfo().getTempFile();
	}

}
