/*
 * A list row for one battle-hall item. bind fills the title, an optional banner, the download
 * status and progress, detail labels, the description and the click listeners. updateStatus maps a
 * download-state ordinal to the action button's tag, enabled flag and background, and to the
 * status text and its color. updateProgress shows or hides the bar. Child views are looked up in
 * onFinishInflate, so these methods work only on a row inflated from the layout that has those
 * ids.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.resource.model.Dictionary;
import com.unicom.android.game.utils.ThumbnailUtils;

import java.text.DecimalFormat;

import unnamed.AppInfo;
import unnamed.PackageUtils;
import unnamed.BattleHallItem;
import unnamed.ItemDetail;
import unnamed.UserProfile;
import unnamed.DownloadProgressListener;
import unnamed.ActionClickListener;
import unnamed.DownloadProgress;
import unnamed.ActionHandler;
import unnamed.DownloadInfo;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.InfoClickListener;
import unnamed.NavigationManager;

public class BattleHallEntry extends LinearLayout {
	public BattleHallEntry(Context context) {
		this(context, null);
	}

	public BattleHallEntry(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// protected

	protected ImageView thumbnail;
	protected TextView titleView;
	protected View infoButton;
	protected View actionButton;
	protected ProgressBar progressBar;
	protected TextView statusText;
	protected TextView descriptionText;
	protected ViewGroup detailContainer;

	// public

	public final void updateStatus(int status, DownloadProgress progress) {
		// States compare by DownloadState ordinal. Tags set on the button: 5 downloading, 6
		// paused, 0 success, 1 installed, 3 update, 4 connecting or queued, 2 any other value.
		if (status == DownloadState.DOWNLOADING.ordinal()) {
			actionButton.setEnabled(true);
			actionButton.setTag(Integer.valueOf(5));
			if (progress != null) {
				// The percent becomes a fraction for the "0%" format: 42 gives 0.42, shown as
				// "42%".
				String fractionDownloaded = percentFormat.format((float) progress.percent / 100);
				statusText.setText(fractionDownloaded);
			} else {
				// With no progress yet, a generic downloading label is shown instead of a
				// percentage.
				statusText.setText(R.string.s_downloading);
			}
			statusText.setTextColor(getResources().getColor(R.color.btnText_syellow));
			actionButton.setBackgroundResource(R.drawable.selectable_button_yellow);
		} else if (status == DownloadState.PAUSED.ordinal()) {
			actionButton.setEnabled(true);
			actionButton.setTag(Integer.valueOf(6));
			statusText.setText(R.string.s_paused);
			statusText.setTextColor(getResources().getColor(R.color.btnText_syellow));
			actionButton.setBackgroundResource(R.drawable.selectable_button_yellow);
		} else if (status == DownloadState.SUCCESS.ordinal()) {
			actionButton.setEnabled(true);
			actionButton.setTag(Integer.valueOf(0));
			statusText.setText(R.string.s_pending);
			statusText.setTextColor(getResources().getColor(R.color.btnText_syellow));
			actionButton.setBackgroundResource(R.drawable.selectable_button_brownish_yellow);
		} else if (status == DownloadState.INSTALLED.ordinal()) {
			actionButton.setEnabled(true);
			actionButton.setTag(Integer.valueOf(1));
			statusText.setText(R.string.s_installed);
			statusText.setTextColor(getResources().getColor(R.color.btnText_sblue));
			actionButton.setBackgroundResource(R.drawable.selectable_button_yellow);
		} else if (status == DownloadState.UPDATE.ordinal()) {
			actionButton.setEnabled(true);
			actionButton.setTag(Integer.valueOf(3));
			statusText.setText(R.string.s_outdate);
			statusText.setTextColor(getResources().getColor(R.color.btnText_spurple));
			actionButton.setBackgroundResource(R.drawable.selectable_button_purple);
		} else if (status == DownloadState.CONNECTING.ordinal()) {
			// Connecting and queued share tag 4 and are the only states that disable the button.
			actionButton.setEnabled(false);
			actionButton.setTag(Integer.valueOf(4));
			statusText.setText(R.string.s_connecting);
			statusText.setTextColor(getResources().getColor(R.color.btnText_sblue));
			actionButton.setBackgroundResource(R.drawable.selectable_button_blue);
		} else if (status == DownloadState.QUEUED.ordinal()) {
			actionButton.setEnabled(false);
			actionButton.setTag(Integer.valueOf(4));
			statusText.setText(R.string.s_queued);
			statusText.setTextColor(getResources().getColor(R.color.btnText_sblue));
			actionButton.setBackgroundResource(R.drawable.selectable_button_blue);
		} else {
			// Any state not matched above, including unknown ordinals, is treated as not yet
			// downloaded.
			actionButton.setEnabled(true);
			actionButton.setTag(Integer.valueOf(2));
			statusText.setText(R.string.s_to_download);
			statusText.setTextColor(getResources().getColor(R.color.btnText_sblue));
			actionButton.setBackgroundResource(R.drawable.selectable_button_yellow);
		}
	}

	public final void bind(Context c, BattleHallItem item, ImageLoader loader, NavigationManager callback, ActionHandler handler, Dictionary.DownloadSource component) {
		// The row's own enabled flag is copied to the title.
		boolean enabled = isEnabled();
		Resources res = getResources();

		titleView.setVisibility(View.VISIBLE);

		String title = item.appInfo.appName;
		titleView.setText(title);
		titleView.setEnabled(enabled);
		// The selected state is what lets a TextView run marquee scrolling, if its layout asks for
		// it.
		titleView.setSelected(true);

		// displayType 0 shows the banner image; any other value hides it.
		if (item.displayType == 0) {
			thumbnail.setVisibility(View.VISIBLE);
			String url = item.imageUrl;
			ThumbnailUtils.loadIntoView(url, null, loader, thumbnail, 704, 296, 0, 0);
		} else {
			thumbnail.setVisibility(View.GONE);
		}

		Download downloadTask = null;
		DownloadInfo downloadEntry = null;
		DownloadProgress downloadProgress = null;

		AppInfo appInfo = item.appInfo;
		// Both sources are looked up by product id: the live task in the download queue and the
		// stored record in the download manager.
		downloadTask = UnicomApp.getInstance().getDownloadQueue().findDownloadById(appInfo.productId);
		downloadEntry = UnicomApp.getInstance().getDownloadManager().getDownload(appInfo.productId);
		if (downloadTask != null) {
			// The task keeps one listener per app and handler, so binding the row again adds none.
			downloadTask.addListener(new DownloadProgressListener(downloadTask.getConfig().getProductId(), appInfo, handler));
			// Progress comes from the live task's info first, then from the stored record, and
			// otherwise stays null, which hides the bar.
			if (downloadTask.getInfo() != null) {
				downloadProgress = downloadTask.getInfo();
			} else if (downloadEntry != null) {
				downloadProgress = downloadEntry.progress;
			}
		} else if (downloadEntry != null) {
			downloadProgress = downloadEntry.progress;
		}

		// The install state is refreshed before it is read by updateStatus and the detail-label
		// colors below.
		PackageUtils.refreshDownloadState(appInfo);
		updateStatus(appInfo.downloadState, downloadProgress);
		updateProgress(downloadProgress);

		UserProfile userProfile = UnicomApp.getInstance().getUserProfile();

		// Rows are recycled, so old detail labels are removed before new ones are added.
		detailContainer.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (ItemDetail detail : item.details) {
			View detailView = inflater.inflate(R.layout.w_battle_item_detail_label_x, detailContainer, false);

			TextView textView = (TextView) detailView.findViewById(R.id.bidlx_desc);
			textView.setText(detail.label);

			textView = (TextView) detailView.findViewById(R.id.bidlx_content);
			textView.setText(detail.content);
			// Detail label colors follow the refreshed install state: one style when installed,
			// another for every other state.
			if (item.appInfo.downloadState == DownloadState.INSTALLED.ordinal()) {
				textView.setTextColor(res.getColor(R.color.cont_yellow));
				textView.setBackgroundResource(R.drawable.selectable_button_brownish_yellow);
			} else {
				textView.setTextColor(res.getColor(R.color.btnText_sblue));
				textView.setBackgroundResource(R.drawable.selectable_button_blue);
			}
			textView.setOnClickListener(new ItemClickListener(this, item, c, detail, userProfile));
			detailContainer.addView(detailView);
		}

		descriptionText.setText(Html.fromHtml(item.appInfo.description));
		infoButton.setOnClickListener(new InfoClickListener(this, callback, item));

		// A new action listener is built on each bind and carries the item's handlers, which
		// arrangeItems assigns.
		ActionClickListener actionClickListener = new ActionClickListener(item.appInfo, component,
				handler, Dictionary.PathSource.DEFAULT);
		actionClickListener.setClickHandler(item.clickHandler);
		actionClickListener.setBindCallback(item.bindCallback);
		actionButton.setOnClickListener(actionClickListener);
	}

	public final void updateProgress(DownloadProgress progress) {
		// A null progress hides the bar; otherwise it shows the percent truncated to an int.
		if (progress == null) {
			progressBar.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress((int) progress.percent);
		}
	}

	// start View

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		thumbnail = (ImageView) findViewById(R.id.bihx_imgLogo);
		titleView = (TextView) findViewById(R.id.bihx_title);
		infoButton = findViewById(R.id.bihx_btnInfo);
		actionButton = findViewById(R.id.bihx_btnOneKeyDownload);
		progressBar = (ProgressBar) findViewById(R.id.bihx_pgbDownloadPrg);
		statusText = (TextView) findViewById(R.id.bihx_desc);
		descriptionText = (TextView) findViewById(R.id.bihx_expanded_content);
		detailContainer = (ViewGroup) findViewById(R.id.bihx_details);
	}

	// end View

	private final DecimalFormat percentFormat = new DecimalFormat("0%");
}
