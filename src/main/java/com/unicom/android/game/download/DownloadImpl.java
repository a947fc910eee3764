package com.unicom.android.game.download;

import java.util.ArrayList;

import unnamed.DownloadInfo;
import unnamed.DownloadListener;
import unnamed.DownloadProgress;
import unnamed.DownloadQueue2;
import unnamed.DownloadSpec;

/**
 * One download of the old version's queue: what to fetch (its spec), where it was started from,
 * its state and progress, and the listeners told of each change.
 */
public class DownloadImpl implements Download {

	private final DownloadType type;
	private final DownloadSpec config;
	private final DownloadInfo callback;
	private final ArrayList<DownloadListener> listeners = new ArrayList<DownloadListener>();
	private DownloadState state = DownloadState.UNQUEUED;
	/** Percent done, or an error code such as 496 (network), 498 (space), 502, 504. */
	private int progress;
	private DownloadProgress info;
	private DownloadQueue2 settings;
	private OnDownloadListenerNotifier listenerNotifier;
	private UpdateListenerType updateListenerType;
	public final String referrer;
	public final String downloadSource;
	public final String pathSource;
	public final int flag;

	public DownloadImpl(DownloadType type, DownloadSpec config) {
		this(type, config, null);
	}

	public DownloadImpl(DownloadType type, DownloadSpec config, String referrer) {
		this(type, config, referrer, null, null, 0);
	}

	public DownloadImpl(DownloadType type, DownloadSpec config, String downloadSource, String pathSource, int flag) {
		this(type, config, null, downloadSource, pathSource, flag);
	}

	private DownloadImpl(DownloadType type, DownloadSpec config, String referrer, String downloadSource,
			String pathSource, int flag) {
		this.type = type;
		this.config = config;
		this.referrer = referrer;
		this.downloadSource = downloadSource;
		this.pathSource = pathSource;
		this.flag = flag;
		this.info = new DownloadProgress(0L, config.getSize(), 0L);
		this.callback = new DownloadInfo(config.getProductId(), config.getIconUrl(), config.getDownloadUrl(),
				config.getAppName(), config.getPackageName(), config.getVersionCode(), config.getVersionName(),
				config.getNewVersionName(), info, state.ordinal(), type);
		callback.values.put("download_source", downloadSource);
		callback.values.put("path_source", pathSource);
		callback.values.put("destination_path", getSavePath());
	}

	public DownloadType getType() {
		return type;
	}

	public String getFileName() {
		return config.getMainFile().getName();
	}

	public int getProgress() {
		return progress;
	}

	public DownloadState getState() {
		return state;
	}

	/**
	 * Sets the state and tells the listeners. A finished or failed download leaves the queue,
	 * which frees its slot for the next one.
	 */
	public void setState(DownloadState state) {
		this.state = state;
		callback.state = state.ordinal();
		for (DownloadListener listener : new ArrayList<DownloadListener>(listeners)) {
			switch (state) {
			case DOWNLOADING:
				listener.onStart();
				break;
			case PAUSED:
				listener.onPaused();
				break;
			case SUCCESS:
				listener.onFinished();
				break;
			case ERROR:
				listener.onFailed(progress);
				break;
			case CANCELLED:
				listener.onIdle();
				break;
			default:
				break;
			}
		}
		if (settings != null && (state == DownloadState.SUCCESS || state == DownloadState.ERROR)) {
			settings.removeDownload(this);
			if (state == DownloadState.SUCCESS) {
				settings.notifyDownloadFinished(this);
			}
		}
	}

	/** Only INSTALLING counts as running: the package installer has the file. */
	public boolean isRunning() {
		return state == DownloadState.INSTALLING;
	}

	public String getSavePath() {
		return config.getMainFile().getPath();
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setInfo(DownloadProgress info) {
		this.info = info;
		callback.progress = info;
		this.progress = (int) info.percent;
		for (DownloadListener listener : new ArrayList<DownloadListener>(listeners)) {
			listener.onProgress(info);
		}
		if (settings != null) {
			settings.notifyDownloadProgress(this);
		}
	}

	/** Sets the state without telling anyone, as the queue does when it takes the download in. */
	public void notifyState(DownloadState state) {
		this.state = state;
		callback.state = state.ordinal();
	}

	public String getDownloadUrl() {
		return config.getDownloadUrl();
	}

	public void setUpdateListenerType(UpdateListenerType type) {
		this.updateListenerType = type;
	}

	public long getFileSize() {
		return config.getSize();
	}

	public void setSettings(DownloadQueue2 settings) {
		this.settings = settings;
	}

	public OnDownloadListenerNotifier getListenerNotifier() {
		return listenerNotifier;
	}

	public void setListenerNotifier(OnDownloadListenerNotifier listenerNotifier) {
		this.listenerNotifier = listenerNotifier;
	}

	public DownloadInfo getCallback() {
		return callback;
	}

	public void addListener(DownloadListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(DownloadListener listener) {
		listeners.remove(listener);
	}

	public DownloadProgress getInfo() {
		return info;
	}

	public DownloadSpec getConfig() {
		return config;
	}

	@Override
	public String toString() {
		return config.getAppName() + " (" + state + ")";
	}

	/**
	 * What a download's listeners are told next; INSTALLFAILURE marks a package that did not install.
	 */
	public enum UpdateListenerType {
	    INSTALLFAILURE;
	}
}
