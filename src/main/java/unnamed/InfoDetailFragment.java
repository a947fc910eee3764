/*
 * Shows one information article and, when it names a product, a download button for that product.
 * loadData requests the detail and initViews fills title, time, editor and content. It then builds
 * an AppInfo from the product detail and picks the button state from the saved record and any live
 * download in the queue. The button and queue events go through ActionButtonClickListener,
 * InfoDownloadUrlCallback, DownloadUrlErrorHandler and DownloadStateCallback, which write
 * appInfo.downloadState and redraw the button through updateDownloadState.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadImpl;
import com.unicom.android.game.fragments.DownloadButton;
import com.unicom.android.game.layout.InfoDetailEntry;
import com.unicom.android.log.DateFormatter;
import com.unicom.game.remoting.protos.Infomation$InfoDetail;

import java.util.Date;

public final class InfoDetailFragment extends BaseFragment implements
		DownloadListener2, ProgressListener {

	private long infoId;
	private int infoType;
	Infomation$InfoDetail infoDetail;
	DownloadButton downloadButton;
	AppInfo appInfo;
	/**
	 * The queued download that already has a listener from this page, so a later initViews does
	 * not attach a second one.
	 */
	private Download followedDownload;

	private TextView titleView, dateView, editorView;
	private InfoDetailEntry contentView2;

	/**
	 * The fragment has no constructor arguments; the id and type are set on the new instance
	 * before it is returned.
	 */
	public static InfoDetailFragment newInstance(long infoId, int infoType) {
		InfoDetailFragment fragment = new InfoDetailFragment();
		fragment.infoId = infoId;
		fragment.infoType = infoType;
		return fragment;
	}

	/**
	 * Same mapping as AppDetailFragment.updateDownloadState: tag codes 0 install, 1 open, 2
	 * download, 3 update, 4 waiting or connecting, 5 downloading, 6 paused, with -1 and any other
	 * value falling to download.
	 */
	void updateDownloadState(int tag) {
		if (tag == DownloadState.DOWNLOADING.ordinal()) {
			downloadButton.setTag(5);
			downloadButton.showDownloading();
		} else if (tag == DownloadState.PAUSED.ordinal()) {
			downloadButton.setTag(6);
			downloadButton.showContinue();
		} else if (tag == DownloadState.QUEUED.ordinal()) {
			downloadButton.setTag(4);
			downloadButton.showWaiting();
		} else if (tag == DownloadState.SUCCESS.ordinal()) {
			downloadButton.setTag(0);
			downloadButton.showInstall();
		} else if (tag == DownloadState.INSTALLED.ordinal()) {
			downloadButton.setTag(1);
			downloadButton.showOpen();
		} else if (tag == DownloadState.UPDATE.ordinal()) {
			downloadButton.setTag(3);
			downloadButton.showUpdate();
		} else if (tag == DownloadState.CONNECTING.ordinal()) {
			downloadButton.setTag(4);
			downloadButton.showConnecting();
		} else if (tag == 100) {
			downloadButton.setTag(4);
			downloadButton.showConnecting();
		} else if (tag == DownloadState.CONNECTING.ordinal()) {
			downloadButton.setTag(4);
			downloadButton.showConnecting();
		} else {
			downloadButton.setTag(2);
			downloadButton.showDownload();
		}
	}

	private boolean hasInfoDetail() {
		return infoDetail != null;
	}

	private void unregisterListeners() {
		removeListener(this);
		downloadQueue.removeListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.information_detail_layout;
	}

	@Override
	public void onProgress(long productId) {
		// appInfo stays null when the article names no product, so progress events are then
		// ignored.
		if (appInfo != null && appInfo.productId == productId) {
			appInfo.downloadState = -1;
			updateDownloadState(appInfo.downloadState);
		}
	}

	/**
	 * Like AppDetailFragment.startDownload, it cancels any existing download, shows "connecting",
	 * and either requeues a CONTINUE from the saved record or first requests a download URL. It
	 * sets no pending flags afterwards.
	 */
	protected void startDownload(DownloadType type) {
		downloadQueue.cancelDownload(appInfo.productId, appInfo.appName);
		appInfo.downloadState = DownloadState.CONNECTING.ordinal();
		updateDownloadState(appInfo.downloadState);

		if (type.equals(DownloadType.CONTINUE)) {
			DownloadInfo info = downloadManager.getDownload(appInfo.productId);
			DownloadQueue2 queue = UnicomApp.getInstance().getDownloadQueue();
			Download download = new DownloadImpl(DownloadType.CONTINUE,
					DownloadPaths.createSpec(info.productId, info.appName,
							info.packageName, info.versionCode,
							info.newVersionName, info.versionName,
							info.downloadUrl, info.iconUrl, info.progress.total));
			queue.addDownload(download);
			download.addListener(new DownloadStateCallback(this, type, appInfo));
			updateDownloadState(appInfo.downloadState);
		} else {
			boolean isUpdate = type.equals(DownloadType.UPDATE);
			UnicomApp
					.getInstance()
					.getNetworkClient()
					.requestOperationResult(appInfo.productId, isUpdate ? 1 : 0,
							new InfoDownloadUrlCallback(this, type),
							new DownloadUrlErrorHandler(this, type));
		}
	}

	@Override
	public void onDataChanged() {
		if (hasInfoDetail())
			super.onDataChanged();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without data the page shows the state view and requests the detail; with data kept from
		// an earlier view it only rebuilds the views.
		if (!hasInfoDetail()) {
			stateView.setMode(0, null);
			loadData();
		} else {
			initViews();
		}
		downloadQueue.addObserver(this);
		downloadQueue.addListener((ProgressListener) this);
		((MainActivity) activity).hidePlusMenu();
	}

	@Override
	public void onPause() {
		unregisterListeners();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Listeners detached in onPause are attached again.
		unregisterListeners();
		addListener(this);
		downloadQueue.addListener((ProgressListener) this);
	}

	@Override
	public void onDownloadStart(Download download) {
		if (appInfo != null
				&& appInfo.productId == download.getConfig().getProductId()) {
			download.addListener(new DownloadStateCallback(this, download
					.getType(), appInfo));
			appInfo.downloadState = DownloadState.DOWNLOADING.ordinal();
			updateDownloadState(appInfo.downloadState);
		}
	}

	@Override
	protected void initViews() {
		showContent();
		titleView = (TextView) contentView.findViewById(R.id.info_title);
		dateView = (TextView) contentView.findViewById(R.id.info_create_time);
		editorView = (TextView) contentView.findViewById(R.id.info_editor);
		contentView2 = (InfoDetailEntry) contentView
				.findViewById(R.id.info_content);
		downloadButton = (DownloadButton) contentView
				.findViewById(R.id.download_view);

		// Sets the host's title for the article type before the content is filled.
		onHide();
		titleView.setText(infoDetail.getTitle());
		dateView.setText(DateFormatter.formatDateWithPattern(
				infoDetail.getCreateTime(), "yyyy-MM-dd HH:mm"));
		editorView.setText(infoDetail.getEditor());
		editorView.setEnabled(true);
		editorView.setSelected(true);
		contentView2.setContent(infoDetail.getContent(), imageLoader);

		// An article with no product id hides the button and leaves appInfo as it was.
		if (TextUtils.isEmpty(infoDetail.getProductId()))
			downloadButton.setVisibility(View.GONE);
		else {
			// A fresh AppInfo is built on each initViews. Listeners attached to earlier objects
			// keep their own reference to the object they were given.
			appInfo = new AppInfo(infoDetail.getProductDetail());
			PackageUtils.refreshDownloadState(appInfo);
			updateDownloadState(appInfo.downloadState);
			if (appInfo.downloadState == DownloadState.PAUSED.ordinal()) {
				downloadButton.setProgress((int) appInfo.progress.percent, false);
			}
			Download download = UnicomApp.getInstance().getDownloadQueue()
					.findDownloadById(appInfo.productId);

			// Only a download this page has not yet followed gets a listener, so refresh can call
			// initViews again without stacking listeners on one download.
			if (download != null && download != followedDownload) {
				download.addListener(new DownloadStateCallback(this, download
						.getType(), appInfo));
				followedDownload = download;
			}

			downloadButton.setOnClickListener(new ActionButtonClickListener(
					this, appInfo));
		}

		((MainActivity) activity).hidePlusMenu();
		((MainActivity) activity).getSlidingMenu().setTouchMode(2);
	}

	/**
	 * Sets the host title by article type: 0 to 3 each choose a string. Any other type leaves the
	 * title null.
	 */
	@Override
	public void onHide() {
		String title = null;
		switch (infoType) {
		case 0:
			title = activity.getResources().getString(R.string.activity_main);
			break;
		case 1:
			title = activity.getResources().getString(R.string.news);
			break;
		case 2:
			title = activity.getResources().getString(R.string.evaluation);
			break;
		case 3:
			title = activity.getResources().getString(R.string.strategy);
			break;
		}
		host.showMessage(title);
		host.showState(0);
	}

	@Override
	protected void loadData() {
		unregisterListeners();
		addListener(this);
		// The fragment itself is passed as the third argument next to the success callback.
		apiClient.requestInfoDetail(infoId, new InfoDetailCallback(this), this);
	}

	@Override
	public void refresh() {
		// With data already loaded the page is rebuilt from it; otherwise the base class handles
		// the refresh.
		if (hasInfoDetail()) {
			initViews();
		} else {
			super.refresh();
		}
	}
}
