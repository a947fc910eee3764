/*
 * Turns download callbacks into a numeric state stored on a GameInfo and passes that state, and
 * any progress, to an optional DownloadListener4. Start, pause and success set the matching
 * DownloadStatus ordinal. Cancel and error set the UPDATE ordinal for update downloads and -1 for
 * all others. On completion it also copies the store's value for the parsed product id into the
 * game info's extra field. Only when a callback exists does it then register an install-status
 * listener.
 */
package com.unicom.android.download;

import com.unicom.android.model.GameInfo;
import com.unicom.android.packagemanager.InstallStatusListener;
import com.unicom.android.packagemanager.PackageEventDispatcher;

public class DefaultDownloadListener implements DownloadListener2 {
	
	private DownloadListener4 callback;
	
	private DownloadAction type;
	
	private  GameInfo task;
	

	public DefaultDownloadListener(DownloadAction type, GameInfo task, DownloadListener4 callback) {
		this.callback = callback;
		this.type = type;
		this.task = task;
	}

	@Override
	public void onCancel() {
		// Update downloads go back to the UPDATE state; any other download gets -1, which no enum
		// ordinal can equal.
		if(type.equals(DownloadAction.UPDATE))
			task.downloadState = DownloadStatus.UPDATE.ordinal();
		else
			task.downloadState = -1;
		if(callback != null)
			callback.onStatusChanged(task.downloadState);
	}

	@Override
	public void onComplete() {
		task.downloadState = DownloadStatus.SUCCESS.ordinal();
		// The product id parsed from the game info is used as the store's task id.
		DownloadStore notifier = DownloadManager2.getInstance().getNotifier();
		// extra receives the stored path of the downloaded file (getPackageName returns localPath).
		task.extra = notifier.getPackageName(task.parseProductId());
		if(callback != null) {
			callback.onStatusChanged(task.downloadState);

			PackageEventDispatcher.getInstance().addListener(new InstallStatusListener(task, callback));
		}
	}

	@Override
	public void onError(int errorCode) {
		if(type.equals(DownloadAction.UPDATE))
			task.downloadState = DownloadStatus.UPDATE.ordinal();
		else
			task.downloadState = -1;
			
		if(callback != null)
			callback.onStatusChanged(task.downloadState);
	}

	@Override
	public void onProgress(DownloadProgress progress) {
		// Progress resends the current state unchanged before passing the progress details.
		if(callback != null) {
			callback.onStatusChanged(task.downloadState);
			callback.onInfoChanged(progress);
		}
	}

	@Override
	public void onNotificationClicked() {
		
	}

	@Override
	public void onStarts() {
		task.downloadState = DownloadStatus.DOWNLOADING.ordinal();
		if(callback != null)
			callback.onStatusChanged(task.downloadState);
	}

    @Override
    public void onPause() {
        task.downloadState = DownloadStatus.PAUSED.ordinal();
        if(callback != null)
            callback.onStatusChanged(task.downloadState);        
    }

}
