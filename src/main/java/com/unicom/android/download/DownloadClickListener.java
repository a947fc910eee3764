/*
 * Reacts to taps on a game's download button, using the view's integer tag to pick one action:
 * install the APK, open the game, fetch a URL and download, pause, or resume. Fresh downloads go
 * through startDownload, which marks the product pending, shows CONNECTING and asks the server for
 * a URL. DownloadUrlResponseListener then calls startDownloadWithUrl, while failures restore the
 * state. gameInfo.downloadState is shared with those callbacks, and each change is reported to the
 * DownloadListener4.
 */
package com.unicom.android.download;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.unicom.android.actions.DownloadTipDialog;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.cache.PauseGameModel;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.packagemanager.InstallStatusListener;
import com.unicom.android.packagemanager.PackageEventDispatcher;
import com.unicom.android.packagemanager.PackageUtils;

/**
 * Handles clicks on a game's download button; the action taken is chosen
 * by the view's tag.
 */
public class DownloadClickListener implements View.OnClickListener {

	Context context;
	GameInfo gameInfo;
	DownloadListener4 listener;
	DownloadScheduler manager;
	/**
	 * Runs the URL request; both URL callbacks clear its running flag.
	 */
	RequestStarter statistics;
	private String extra;

	public DownloadClickListener(Context context, GameInfo gameInfo,
			DownloadListener4 listener, String extra) {
		super();
		this.context = context;
		this.gameInfo = gameInfo;
		this.listener = listener;
		this.manager = DownloadManager2.getInstance();
		this.statistics = new RequestStarter();
		this.extra = extra;
	}

	/**
	 * Rebuilds a CONTINUE task from the notifier's record for this product, including the saved
	 * total size, source and index. A record for the product must exist.
	 */
	private void startContinue() {
		DownloadRecord v2Item = manager.getNotifier()
				.getTaskRecord(gameInfo.parseProductId());
		DownloadItem task = new DownloadTask2(DownloadAction.CONTINUE,
				DownloadFiles.create(v2Item.productId, v2Item.appName,
						v2Item.packageName, v2Item.versionCode,
						v2Item.newVersionName, v2Item.versionName,
						v2Item.downloadUrl, v2Item.iconUrl,
						v2Item.progress.totalBytes), v2Item.downloadSource,
				v2Item.pathSource, v2Item.downloadIndex);
		task.setListener(new DefaultDownloadListener(DownloadAction.CONTINUE,
				gameInfo, listener));
		manager.enqueue(task);
		
		// Reports the current downloadState, which this method leaves unchanged.
		listener.onStatusChanged(gameInfo.downloadState);
	}

	/**
	 * Marks the product pending only once, then shows CONNECTING and requests a URL; the reply
	 * goes to the response or error listener with the same action.
	 */
	final void startDownload(final DownloadAction action) {
		if (!manager.isPending(gameInfo.parseProductId())) {
			manager.addPending(gameInfo.parseProductId());
		}

		gameInfo.downloadState = DownloadStatus.CONNECTING.ordinal();
		listener.onStatusChanged(gameInfo.downloadState);
		// UPDATE gives "1" and DOWNLOAD gives "0". This value is sent under the "update" key,
		// while the "orderType" key carries a fixed "4".
		String orderType = action.equals(DownloadAction.UPDATE) ? "1" : "0";

		com.android.volley.Response.Listener successInfoListener = new DownloadUrlResponseListener(
				this, action);
		com.android.volley.Response.ErrorListener errorListener = new DownloadUrlErrorListener(this, action);

		statistics.startRequestWithParams(ApplicationTool.getInstance(),
				"wogame/getDownLoadUrl.do", false, false, new String[] {
						"serviceid", "userType", "productIndex", "orderType",
						"update", "channel" }, new String[] { "download",
						String.valueOf(1), gameInfo.productId,
						String.valueOf(4), orderType,
						(String) PrefKeys.channelId.getValue() },
				RequestUtils.buildCommonHeaders(ApplicationTool.getInstance()),
				successInfoListener, errorListener);
	}

	/**
	 * Enqueues a task for a URL that is already known, with an empty source and the constructor's
	 * extra. Tag 17 reaches this directly, with no pending mark and no CONNECTING state.
	 */
	final void startDownloadWithUrl(DownloadAction action,
			String downloadUrl) {
		DownloadItem task = new DownloadTask2(action,
				gameInfo.buildRequest(downloadUrl), "", extra,
				gameInfo.listPosition);

		task.setListener(new DefaultDownloadListener(action, gameInfo,
				listener));
		manager.enqueue(task);
	}

	/**
	 * gameInfo.extra holds the APK path. If the file is readable, the installer opens and an
	 * InstallStatusListener follows the result. Otherwise the state becomes -1, a missing-package
	 * toast appears, and the path is saved with the notifier.
	 */
	private void installPackage() {
		if (PackageUtils.isApkReadable(gameInfo.extra)) {
			PackageUtils.openApkFile(gameInfo.extra);
			PackageEventDispatcher.getInstance().addListener(
					new InstallStatusListener(gameInfo, listener));
		} else {
			gameInfo.downloadState = -1;
			listener.onStatusChanged(gameInfo.downloadState);
			Toast.makeText(ApplicationTool.getInstance(), "安装包不存在",
					Toast.LENGTH_SHORT).show();
			manager.getNotifier().setFilePath(gameInfo.parseProductId(),
					gameInfo.extra);
		}
	}

	/**
	 * gameInfo.stage picks how to open the game: 1 launches it by package name, 2 starts the
	 * activity named by gameInfo.cover, and 3 fires an intent whose action is the package name.
	 * Other stages do nothing.
	 */
	private void openApp() {
		switch (gameInfo.stage) {
		case 1:
			PackageUtils.launchApp(ApplicationTool.getInstance(),
					gameInfo.packageName);
			break;
		case 2:
			ComponentName cNamename = new ComponentName(gameInfo.packageName,
					gameInfo.cover);
			try {
				Intent intent = new Intent();
				// NEW_TASK is required because the activity is started from the application
				// context, not from an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(cNamename);
				ApplicationTool.getInstance().startActivity(intent);
			} catch (Exception e) {
				com.android.volley.VolleyLog.e("Error message : %s", e.toString());
			}
			break;
		case 3:
			try {
				Intent intent = new Intent();
				intent.setAction(gameInfo.packageName);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ApplicationTool.getInstance().startActivity(intent);
			} catch (ActivityNotFoundException e) {
				com.android.volley.VolleyLog.e(
						"Exception: %s", e.getMessage());
			}

		default:
		}
	}

	@Override
	public void onClick(View view) {
		// The tag must be a non-null Integer, because unboxing a null tag throws. Unlisted tags
		// are ignored.
		switch ((Integer) view.getTag()) {
		case 0:
			installPackage();
			break;
		case 1:
			openApp();
			break;
		case 17:
			startDownloadWithUrl(DownloadAction.DOWNLOAD,
					gameInfo.shareUrl);
			break;
		// Goes through the download tip dialog; its FlowTipClickListener starts the DOWNLOAD.
		case 2:
			DownloadTipDialog.showIfNeeded(context,
					new FlowTipClickListener(this));
			break;
		case 3:
			startDownload(DownloadAction.UPDATE);
			break;
		case 5:
			// Pauses the task and adds the product to the pause table if absent; tag 6 removes
			// that row on resume.
			manager.pause(manager.findById(gameInfo.parseProductId()));
			PauseGameModel pauseGameModel = new PauseGameModel();
			pauseGameModel.productId = gameInfo.parseProductId();
			DatabaseHelper.getInstance(context).getPauseGameModelDao()
					.insertIfAbsent(pauseGameModel);
			break;
		case 6:
			startContinue();
			PauseGameModel resumeGameModel = new PauseGameModel();
			resumeGameModel.productId = gameInfo.parseProductId();
			DatabaseHelper.getInstance(context).getPauseGameModelDao()
					.deleteByProductId(resumeGameModel);
			break;
		default:
			break;
		}
	}
}
