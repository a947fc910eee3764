/*
 * Declares what a download item exposes: its kind, source URL, save path, file size, progress and
 * state, plus the listeners and notifier that are told about changes. Nothing here fixes the order
 * of calls or how state is stored; the nested enums list the states an item can take and the kinds
 * of download.
 */
package com.unicom.android.game.download;

import unnamed.DownloadInfo;
import unnamed.DownloadListener;
import unnamed.DownloadProgress;
import unnamed.DownloadQueue2;
import unnamed.DownloadSpec;

public interface Download {

	public DownloadType getType();

	public String getFileName();

	public int getProgress();

	public DownloadState getState();

	public void setState(DownloadState state);

	public boolean isRunning();

	public String getSavePath();

	public void setProgress(int progress);

	public void setInfo(DownloadProgress info);

	public void notifyState(DownloadState state);

	public String getDownloadUrl();

	public void setUpdateListenerType(DownloadImpl.UpdateListenerType type);

	public long getFileSize();

	public void setSettings(DownloadQueue2 settings);

	public OnDownloadListenerNotifier getListenerNotifier();

	public void setListenerNotifier(OnDownloadListenerNotifier listernNotifier);

	public DownloadInfo getCallback();

	public void addListener(DownloadListener listener);

	public void removeListener(DownloadListener listener);

	public DownloadProgress getInfo();
	
	public DownloadSpec getConfig();

	/**
	 * The states cover the whole life of an item, including install steps after the file is
	 * fetched, not only the transfer itself.
	 */
	public enum DownloadState {
		/**
		 * 已取消
		 */
		CANCELLED,

		/**
		 * 下载中
		 */
		DOWNLOADING,

		/**
		 * 错误
		 */
		ERROR,
		
		/**
		 * 队伍中
		 */
		QUEUED,

		/**
		 * 成功完成
		 */
		SUCCESS,

		/**
		 * 无状态（非下载队列）
		 */
		UNQUEUED,

		/**
		 * 升级检查
		 */
		UPDATE,

		/**
		 * 暂停
		 */
		PAUSED,
		/**
		 * 已安装完成
		 */
		INSTALLED,
		/**
		 * 连接中
		 */
		CONNECTING,

		/**
		 * 安装中
		 */
		INSTALLING;

	}

	public enum DownloadType {
		
		/**
		 * 普通文件下载
		 */
		DOWNLOAD,
		
		/**
		 * 升级
		 */
		UPDATE,
		
		/**
		 * 自升级
		 */
		SELFUPDATE,
		
		/**
		 * push
		 */
		UNIPUSH,
		/**
		 * 续传
		 */
		CONTINUE,
		
		/**
		 * The lone semicolon closes the constant list after the trailing comma, which Java
		 * accepts.
		 */
		;

	}
	
}
