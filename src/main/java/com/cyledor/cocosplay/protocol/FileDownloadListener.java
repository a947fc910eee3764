/*
 * Tracks one file download for the UI. The download layer calls onDownloadStart, onProgress,
 * onDownloadSuccess or onDownloadFailed, and each step broadcasts an event through
 * DownloadEventSender, updates the shared CocosPlay loading window and forwards the outcome to an
 * optional IListener. The cancelled flag is the shared gate: after a cancel, a success or a final
 * failure, later progress, success and failure callbacks do nothing. setRequestHandle must be
 * given the handle from the download call for cancel to stop the transfer.
 */
package com.cyledor.cocosplay.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.cyledor.cocosplay.CocosPlay;
import com.cyledor.cocosplay.DownloadViewListener;
import com.cyledor.cocosplay.FloatWindow;
import com.cyledor.cocosplay.DownloadRetryHandler;
import com.cyledor.cocosplay.DownloadDialogActionListener;
import com.cyledor.cocosplay.NetworkPromptListener;
import com.cyledor.cocosplay.Logger;
import com.cyledor.cocosplay.StorageChecker;
import com.cyledor.cocosplay.callback.OnDownloadCancelListener;
import com.cyledor.cocosplay.DownloadHandle;
import com.cyledor.cocosplay.floatwindow.DialogView.DialogListener;
import com.cyledor.cocosplay.floatwindow.LoadingView;
import com.cyledor.cocosplay.DownloadEventSender;
import com.cyledor.cocosplay.utils.FileUtils;
import com.cyledor.cocosplay.utils.Utils;

import java.io.File;

public class FileDownloadListener implements DownloadViewListener, OnFileDownloadListener {

	/**
	 * Message code posted to retryHandler to start a delayed retry.
	 */
	private static final int RETRY_MSG_WHAT = 1;
	private final String TAG = "FileDownloadListener";
	private IListener iListener;
	private OnDownloadCancelListener downloadCancelListener;
	private boolean cancelled;
	private Context context;
	private FloatWindow loadingDlg;
	private DownloadHandle requestHandle = null;
	private long startTime = 0;
	private long lastDownloadedSize = 0;

	private LoadingView loadingView = null;
	private boolean loadingViewEnabled = true;	//显示加载UI视图的开关
	private TextView percentText = null;
	private float speed = 0;
	private static String resourceTag;
	/**
	 * Stored into totalSize when progress reports a negative total, which keeps totalSize negative
	 * so the length check on success is skipped.
	 */
	private int unknownTotalSize = -1;
	/**
	 * Last positive total seen in onProgress; a total of 0 leaves it unchanged.
	 */
	private long totalSize = -1;
	private boolean loadingProgressVisible = true;

	/**
	 * Taken at construction; onRetry compares it with the current APN type.
	 */
	private int networkType;
	private Handler retryHandler = new DownloadRetryHandler(this);
	
	private DialogListener dialogListener = new DownloadDialogActionListener(this);

	public final static String ERROR_DOWNLOAD_SIZE = "file downloaded size error";

	public FileDownloadListener(Context context) {
		this.context = context;
		networkType = Utils.getAPNType(context);
		totalSize = -1;
	}

	/**
	 * Fetches the window again on every start, so loadingView and percentText belong to the window
	 * currently held by CocosPlay.
	 */
	private void refreshLoadingDlg(){
		loadingDlg = getLoadingDlg();
		loadingView = (LoadingView) loadingDlg.getContentView();
		percentText = loadingView.getPercentText();
		loadingDlg.setListener(this);
	}

	/**
	 * The flag is set before the handle is cancelled, so callbacks that arrive afterward are
	 * ignored. With no handle set, only the flag changes and the cancel event is sent.
	 * onDownloadCancel always runs last.
	 */
	public void cancel(boolean showToast) {
		Logger.verbose(TAG, "onCancel");
		cancelled = true;
		if (null != requestHandle) {
			requestHandle.cancel(true);
		}
		if (showToast) {
			Utils.showToast(context, "加载游戏取消!");
		}
		onDownloadCancel();
	}

	public FloatWindow getLoadingDlg() {
		loadingDlg = CocosPlay.getLoadingDlg();
		return loadingDlg;
	}

	@Override
	public void onDownloadCancel() {
		Intent intent = new Intent();
		DownloadEventSender.send(context, intent, 206);
		if(null != downloadCancelListener){
			downloadCancelListener.onCancel();
		}
	}

	@Override
	public void onDownloadFailed(String failMsg) {
		// A retry happens only when failMsg equals ERROR_DOWNLOAD_SIZE and an IListener is set. It
		// posts RETRY_MSG_WHAT after 2000 ms and returns with cancelled still false, so the
		// retried download's callbacks are processed. In every other case cancelled becomes true.
		// If the loading view is enabled, dialog 5 is shown when inside a game activity with the
		// window visible, and dialog 2 otherwise.
		if (!cancelled) {
			Intent intent = new Intent();
			intent.putExtra("extra.failmsg", failMsg);
			DownloadEventSender.send(context, intent, 204);
			if (null != iListener) {
				// 这里处理下载失败的时候,默认需要进行重试处理,针对文件下载大小的问题
				if (failMsg.equals(ERROR_DOWNLOAD_SIZE)) {
					if (loadingDlg.isShowing()) {
						Utils.showToast(context, "加载数据出错,正在重试...");
					}
					retryHandler.sendEmptyMessageDelayed(RETRY_MSG_WHAT, 2000);
					return;
				} else {
					cancelled = true;
					iListener.onFailed();
				}
			}

			cancelled = true;
			if (loadingViewEnabled) {
				if (Utils.isGameActivity(context)) {
					if (getLoadingDlg().isShowing()) {
						CocosPlay.showCommonDlg(5, dialogListener);
					} else {
						CocosPlay.showCommonDlg(2, dialogListener);
					}
				} else {
					CocosPlay.showCommonDlg(2, dialogListener);
				}
			}
		}
	}

	@Override
	public void onDownloadStart(String fullURL) {
		Intent intent = new Intent();
		intent.putExtra("extra.package", fullURL);
		DownloadEventSender.send(context, intent, 201);
		refreshLoadingDlg();
		// Resets the speed sample so the first measurement counts from this start.
		startTime = System.currentTimeMillis();
		lastDownloadedSize = 0;
		if (loadingViewEnabled) {
			if (!loadingDlg.isShowing()) {
				loadingDlg.show();
			}
		}
	}

	@Override
	public void onDownloadSuccess(String fullPath) {
		if (!cancelled) {
			File file = new File(fullPath);
			Logger.debug(TAG, "data len: " + file.length());
			// If progress reported 5000 and the file holds 4980 bytes, the check fails: the file
			// is deleted and the failure path may retry. With no known total (-1), any length
			// passes.
			boolean isDownloadSuccess = totalSize < 0 || totalSize == file.length();
			// 添加下载文件大小的判断
			if (!isDownloadSuccess) {
				// 删除下载失败的文件,进行重试!
				FileUtils.removeFile(file.getAbsolutePath());
				onDownloadFailed(ERROR_DOWNLOAD_SIZE);
			} else {
				Intent intent = new Intent();
				intent.putExtra("extra.fullpath", fullPath);
				DownloadEventSender.send(context, intent, 203);
				cancelled = true;
				if (null != iListener) {
					iListener.onSuccess(file);
				}
				if (loadingViewEnabled) {
					loadingDlg.dismiss();
				}
			}

		}
	}

	@Override
	public void onProgress(long downloadedSize, long totalSize) {
		if (!cancelled) {
			if (null != iListener) {
				iListener.onProgress();
			}
			// The parameter shadows the field: a negative total becomes -1 and is stored, and a
			// positive one is stored below. Example: 512 of 2048 gives 25; the percent is capped
			// at 100 if downloadedSize passes totalSize.
			if (totalSize < 0) {
				totalSize = unknownTotalSize;
				this.totalSize = totalSize;
			}
			if (totalSize > 0) {
				this.totalSize = totalSize;
				int percent = (int) (downloadedSize * 1.0f / totalSize * 100);
				percent = percent > 100 ? 100 : percent;
				if (null != percentText) {
					if (loadingProgressVisible) {
						loadingView.showLoadingContent();
						percentText.setVisibility(View.VISIBLE);
						percentText.setText(percent + "% " + ((int)speed)+ "Kb/s");
						loadingView.getProgressBar().setProgress(percent);
					}
				}
			}else{
				percentText.setVisibility(View.INVISIBLE);
			}
			long current = System.currentTimeMillis();
			// Speed is resampled at most once per second, in bytes per millisecond over the
			// interval since the last sample. 300000 bytes in 1500 ms gives 200.0. Until then, the
			// text shows the previous value, starting at 0.
			if ((current - startTime) > 1000) {
				speed = (downloadedSize - lastDownloadedSize) * 1.0f / (current - startTime);
				Logger.verbose(TAG, "speed: " + speed + " totalsize: " + totalSize);
				startTime = current;
				lastDownloadedSize = downloadedSize;
				Intent intent = new Intent();
				intent.putExtra("extra.downloadsize", downloadedSize);
				intent.putExtra("extra.totalsize", totalSize);
				DownloadEventSender.send(context, intent, 202);
			}
			
			// Runs on every progress call with the current total. A failed check cancels without a
			// toast, dismisses a visible window and, in a game activity, kills the process.
			if(!StorageChecker.hasEnoughSpace(totalSize)){
				Utils.showToast(context,"空间不足，请清理空间后再重试");
				cancel(false);
				if (loadingDlg.isShowing()) {
					loadingDlg.dismiss();
					if (Utils.isGameActivity(context)) {
						Utils.killMyProcess();
					}
				}
			}
		}
	}

	@Override
	public void onRetry() {
		Intent intent = new Intent();
		DownloadEventSender.send(context, intent, 205);
		// Only when the type taken at construction was non-zero, the current type is 0 and
		// prompting is enabled does it show dialog 3 and cancel with a toast; otherwise only event
		// 205 is sent.
		if(networkType != 0 && Utils.getAPNType(context) == 0 && CocosPlay.getNetworkStatusPromptEnabled()){
			CocosPlay.showCommonDlg(3,new NetworkPromptListener(this));
			cancel(true);
		}
	}

	@Override
	public void onSuspensionWindowClose() {
		// The guard stops a second cancel event when the window closes after the download has
		// already ended.
		if (!cancelled) {
			cancel(true);
		}
	}

	@Override
	public void onSuspensionWindowShow() {
	}

	public void setDownloadCancelListener(OnDownloadCancelListener downloadCancelListener){
		this.downloadCancelListener = downloadCancelListener;
	}
	
	public void setIListener(IListener iListener) {
		this.iListener = iListener;
	}

	public void setLoadingProgressVisible(boolean isVisible){
		loadingProgressVisible = isVisible;
	}
	
	public void setRequestHandle(DownloadHandle handle) {
		this.requestHandle = handle;
	}

	public void setShowLoadingViewEnabled(boolean enabled) {
		loadingViewEnabled = enabled;
	}

	public static void setNetworkType(FileDownloadListener fileDownloadListener, int networkType) {
		fileDownloadListener.networkType = networkType;
	}

	public static void setCancelled(FileDownloadListener fileDownloadListener, boolean cancelled) {
		fileDownloadListener.cancelled = cancelled;
	}

	public static boolean isCancelled(FileDownloadListener fileDownloadListener) {
		return fileDownloadListener.cancelled;
	}

	public static IListener getIListener(FileDownloadListener fileDownloadListener) {
		return fileDownloadListener.iListener;
	}

	public static Context getContext(FileDownloadListener fileDownloadListener) {
		return fileDownloadListener.context;
	}

	/**
	 * resourceTag is static, so every instance shares one value, and setCurrentResourceTag
	 * replaces it for all of them.
	 */
	public static String getCurrentResourceTag() {
		return resourceTag;
	}

	public static void setCurrentResourceTag(String tag) {
		resourceTag = tag;
	}

}
