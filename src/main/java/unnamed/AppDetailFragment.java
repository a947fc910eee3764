/*
 * Shows one app's detail page and keeps its download button in step with that app's download.
 * loadData asks the API for the app and DetailLoadCallback stores the result in appInfo. initViews
 * then fills the views and picks the button state from the saved download record and any live
 * download in the queue. The button's tag holds an action code that DetailButtonClickListener
 * switches on. The download and URL callbacks and PackageInstallListener write
 * appInfo.downloadState and call updateDownloadState to redraw the button.
 */
package unnamed;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadImpl;
import com.unicom.android.game.fragments.DownloadButton;
import com.unicom.android.game.layout.ScreenShotsLayout;
import com.unicom.android.game.layout.UnicomScrollView;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;
import com.unicom.android.game.utils.ThumbnailUtils;

import java.util.ArrayList;

/**
 * Detail page for one app. It keeps the download button in step with the app's download state
 * through the download queue listeners it registers and the DetailDownloadListener it attaches to
 * each download.
 */
public final class AppDetailFragment extends BaseFragment implements
		DownloadListener2, ProgressListener {

	/**
	 * Id sent to requestAppDetail and passed to the open-detail event; the button's cancel action
	 * also cancels by this id.
	 */
	long appId;
	String description;
	AppInfo appInfo;
	String referrer;
	/**
	 * When 1, a fresh download starts as DownloadType.UNIPUSH instead of DOWNLOAD.
	 */
	int pushType;

	DownloadButton downloadButton;
	/**
	 * When true, the first initViews clicks the button itself unless the app is installed, and
	 * then clears the flag.
	 */
	boolean autoDownload = false;

	private ImageView iconView;
	private RatingBar ratingBar;
	private ImageView floatImageView;
	private TextView typeView, sizeView, timeView, versionView;
	TextView descriptionView;
	Button foldButton;
	private UnicomScrollView scrollView;
	private ScreenShotsLayout screenShotsLayout;
	private ArrayList<String> screenShots;
	/**
	 * Saved in onDestroyView and restored in onResume so a rebuilt view returns to the same scroll
	 * offset.
	 */
	private int scrollPosition;

	/**
	 * Maps a state ordinal to a button look and to the action code stored as the button's tag.
	 * Codes: 0 install, 1 open, 2 download, 3 update, 4 waiting or connecting, 5 downloading, 6
	 * paused. The click listener has no case for 4, so taps while waiting or connecting do
	 * nothing.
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

	private boolean hasAppInfo() {
		return appInfo != null;
	}

	private void unregisterListeners() {
		removeListener(this);
		downloadQueue.removeListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.detail_fragment_layout;
	}

	/**
	 * A progress event for this app's product resets it to the plain download state; events for
	 * other products are ignored.
	 */
	@Override
	public void onProgress(long productId) {
		if (appInfo != null && appInfo.productId == productId) {
			appInfo.downloadState = -1;
			updateDownloadState(appInfo.downloadState);
		}
	}

	/**
	 * Cancels any existing download for the product first and shows "connecting" before any work
	 * starts. CONTINUE rebuilds the spec from the saved DownloadInfo and queues it at once. Other
	 * types first ask the network client for a download URL, with flag 1 for an update and 0
	 * otherwise. DownloadUrlCallback2 or DownloadUrlErrorCallback2 then either queue the download
	 * or restore the button.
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
			// The listener is attached after the download has been queued.
			download.addListener(new DetailDownloadListener(this, type, appInfo));
			updateDownloadState(appInfo.downloadState);
		} else {
			boolean isUpdate = type.equals(DownloadType.UPDATE);
			UnicomApp
					.getInstance()
					.getNetworkClient()
					.requestOperationResult(appInfo.productId, isUpdate ? 1 : 0,
							new DownloadUrlCallback2(this, type),
							new DownloadUrlErrorCallback2(this, type));
		}
		// Set on every call, before the URL request has answered.
		AppFlags.pendingDownload = true;
		AppFlags.pendingUpdate = true;
	}

	@Override
	public void onDataChanged() {
		if (hasAppInfo())
			super.onDataChanged();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without data the page shows the state view, requests the detail and logs the open event;
		// with data kept from an earlier view it only rebuilds the views.
		if (!hasAppInfo()) {
			stateView.setMode(0, null);
			loadData();
			eventTracker.onOpenDetail(String.valueOf(appId), referrer);
		} else {
			initViews();
		}
		// The observer is removed again in onDestroyView, the listener in onPause.
		downloadQueue.addObserver(this);
		downloadQueue.addListener((ProgressListener) this);
	}

	@Override
	public void onPause() {
		unregisterListeners();
		super.onPause();
	}

	@Override
	public void onDownloadStart(Download download) {
		if (appInfo != null
				&& appInfo.productId == download.getConfig().getProductId()) {
			download.addListener(new DetailDownloadListener(this, download
					.getType(), appInfo));
			appInfo.downloadState = DownloadState.DOWNLOADING.ordinal();
			updateDownloadState(appInfo.downloadState);
		}
	}

	@Override
	protected void initViews() {
		showContent();

		scrollView = (UnicomScrollView) contentView
				.findViewById(R.id.scrollView1);
		iconView = (ImageView) contentView.findViewById(R.id.detail_icon);
		ratingBar = (RatingBar) contentView.findViewById(R.id.detail_level);
		floatImageView = (ImageView) contentView.findViewById(R.id.float_image);
		floatImageView.setVisibility(View.GONE);
		typeView = (TextView) contentView.findViewById(R.id.detail_type);
		sizeView = (TextView) contentView.findViewById(R.id.detail_size);
		timeView = (TextView) contentView.findViewById(R.id.detail_time);
		versionView = (TextView) contentView.findViewById(R.id.detail_vers);
		descriptionView = (TextView) contentView
				.findViewById(R.id.detail_description);
		foldButton = (Button) contentView.findViewById(R.id.fold_unfold_btn);
		foldButton.setTag(true);
		downloadButton = (DownloadButton) contentView
				.findViewById(R.id.download_view);
		screenShotsLayout = (ScreenShotsLayout) contentView
				.findViewById(R.id.screen_shots_layout);
		// A missing list becomes one empty entry, so the screenshot layout always gets at least
		// one item.
		screenShots = (ArrayList<String>) appInfo.screenshots;
		if (screenShots == null) {
			screenShots = new ArrayList<String>();
			screenShots.add("");
		}
		ThumbnailUtils.loadTypedIcon(appInfo.iconUrl, imageLoader, iconView,
				ImageType.DETAILICON);
		ratingBar.setRating(appInfo.rate);
		// The fetched values are appended to the label text the layout already holds.
		typeView.setText(typeView.getText() + appInfo.category);
		sizeView.setText(sizeView.getText()
				+ Formatter.formatFileSize(activity, appInfo.apkSize));
		String dateString = new StringBuilder(
				String.valueOf(appInfo.updateTime)).toString();
		// The update time is read as digits: characters 0–3 are the year, 4–5 the month and 6–7
		// the day, printed as year-month-day. A value shorter than eight characters would throw
		// here.
		if (!(dateString.equals("null") || dateString == null || dateString
				.equals(""))) {
			String year = dateString.substring(0, 4);
			String month = dateString.substring(4, 6);
			String date = dateString.substring(6, 8);
			timeView.setText(timeView.getText() + year + "-" + month + "-"
					+ date);
		}
		versionView.setText(versionView.getText() + appInfo.versionName);
		descriptionView.setText(appInfo.description);
		screenShotsLayout.setScreenshots(activity, imageLoader, screenShots);
		foldButton.setOnClickListener(new DescriptionToggleListener(this));
		PackageUtils.refreshDownloadState(appInfo);
		// A paused download shows its saved percentage without animation.
		if (appInfo.downloadState == DownloadState.PAUSED.ordinal()) {
			downloadButton.setProgress((int) appInfo.progress.percent, false);
		}

		// A download still live in the queue overrides the saved state and gets a listener, so
		// later progress reaches this page.
		Download download = UnicomApp.getInstance().getDownloadQueue()
				.findDownloadById(appInfo.productId);
		if (download != null) {
			appInfo.downloadState = download.getState().ordinal();
			download.addListener(new DetailDownloadListener(this, download
					.getType(), appInfo));
		}
		updateDownloadState(appInfo.downloadState);

		downloadButton.setOnClickListener(new DetailButtonClickListener(this,
				appInfo));
		// The null check comes after downloadButton has already been used above.
		if (this.autoDownload && downloadButton != null
				&& appInfo.downloadState != DownloadState.INSTALLED.ordinal())
			downloadButton.performClick();
		// Cleared even when no click was made, so the automatic click happens at most once.
		this.autoDownload = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Removing before adding keeps the listeners from being registered twice.
		unregisterListeners();
		addListener(this);
		downloadQueue.addListener((ProgressListener) this);
		if (scrollView != null)
			scrollView.scrollToDelayed(scrollPosition);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		downloadQueue.removeObserver(this);
		// Read after super.onDestroyView, while the scroll view reference is still held.
		if (scrollView != null)
			scrollPosition = scrollView.getLastScrollY();
	}

	@Override
	protected void loadData() {
		// Only the fragment listener is re-added here; the download queue listeners are not.
		unregisterListeners();
		addListener(this);
		apiClient.requestAppDetail(appId, new DetailLoadCallback(this), this);
	}

	/**
	 * With data already loaded the page is rebuilt from it; otherwise the base class handles the
	 * refresh.
	 */
	@Override
	public void refresh() {
		if (hasAppInfo()) {
			initViews();
		} else {
			super.refresh();
		}
	}
}
