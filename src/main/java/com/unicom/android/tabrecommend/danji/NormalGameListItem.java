/*
 * A list row view for one game. onFinishInflate looks up the child views. bind fills the icon,
 * name, download count, intro and at most one category tag, then calls bindDownloadState. That
 * method finds the game's current download progress and status and sets the action button and
 * progress area from them. Every view field stays null until onFinishInflate runs, so bind must
 * only be called on an inflated row. Each status also sets a numeric tag on the button.
 */
package com.unicom.android.tabrecommend.danji;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.download.DefaultDownloadListener;
import com.unicom.android.download.DownloadClickListener;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameCategory;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.packagemanager.PackageUtils;
import com.unicom.android.widget.FlowLayout;

import java.text.DecimalFormat;

public class NormalGameListItem extends RelativeLayout
{
	/**
	 * Formats a 0 to 1 fraction as a whole percent with no decimals; for example, 0.456 becomes
	 * "46%".
	 */
	private final DecimalFormat percentFormat = new DecimalFormat("0%");

	private ImageView icon;
	private TextView nameView;
	private TextView downloadNumView;
	private TextView descView;

	private RelativeLayout downloadingLayout;
	private RelativeLayout idleLayout;
	private TextView progressSizeView;
	private TextView progressHintView;
	private ProgressBar progressBar;

	private TextView downloadButton;
	/**
	 * Layout text size in pixels, captured in onFinishInflate. updateButtonState restores it first
	 * because only the INSTALLED branch changes it, and the same row can be bound again with
	 * another status.
	 */
	private float defaultButtonTextSize;

	FlowLayout tagLayout;

	public NormalGameListItem(Context context)
	{
		super(context);
	}

	public NormalGameListItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NormalGameListItem(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * A null info shows the idle layout and hides the downloading one. Otherwise the size label,
	 * percent and bar are filled and the downloading layout is shown instead.
	 */
	private void setDownloadProgress(DownloadProgress info) {
		if (info != null) {
			// formatFileSize turns raw byte counts into readable units, and the label joins the
			// two as downloaded/total.
			String downloadsizenum = Formatter.formatFileSize(
					getContext(), info.downloadedBytes);
			String downloadsize = Formatter.formatFileSize(
					getContext(), info.totalBytes);

			// info.percent is on a 0–100 scale. Example: 45 → 0.45 → "45%", and the bar gets 45.
			// The bar and the label are built from the same value, so they always agree.
			String percent = percentFormat.format(info.percent / 100F);

			progressBar.setProgress((int) info.percent);

			progressSizeView.setText(downloadsizenum + "/" + downloadsize);
			progressHintView.setText(percent);

			idleLayout.setVisibility(View.GONE);
			downloadingLayout.setVisibility(View.VISIBLE);
		} else {

			idleLayout.setVisibility(View.VISIBLE);
			downloadingLayout.setVisibility(View.GONE);

		}
	}

	/**
	 * status is compared against DownloadStatus ordinals, so the enum's declaration order fixes
	 * what each int means. info is not used by this method; setDownloadProgress handles progress.
	 */
	public void updateButtonState(int status, DownloadProgress info) {
		// Reset first so a row that was last shown as INSTALLED does not keep the larger text.
		downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultButtonTextSize);
		if (status == DownloadStatus.DOWNLOADING.ordinal()) {
			
			downloadButton.setEnabled(true);
			// Tag codes per branch: 5 downloading, 6 paused, 0 success, 1 installed, 3 update, 4
			// connecting or queued, 17 for status 17, and 2 for everything else.
			downloadButton.setTag(5);
			downloadButton.setText("暂停");
			downloadButton.setTextColor(getResources().getColor(R.color.base_main_tone));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_2);
			progressBar.setProgressDrawable(getContext().getResources()
					.getDrawable(R.drawable.progress_chess_1));
			
			
		} else if (status == DownloadStatus.PAUSED.ordinal()) {
			
			downloadButton.setEnabled(true);
			downloadButton.setTag(6);
			downloadButton.setText("继续");
			downloadButton.setTextColor(getResources().getColor(R.color.base_main_tone));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_2);
			// Paused is the only state that switches the bar to progress_chess_2.
			progressBar.setProgressDrawable(getContext().getResources()
					.getDrawable(R.drawable.progress_chess_2));
			
			
		} else if (status == DownloadStatus.SUCCESS.ordinal()) {
			
			downloadButton.setEnabled(true);
			downloadButton.setTag(0);
			downloadButton.setText("安装");
			downloadButton.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_1);
			progressBar.setProgressDrawable(getContext().getResources()
					.getDrawable(R.drawable.progress_chess_1));
			
		} else if (status == DownloadStatus.INSTALLED.ordinal()) {
			
			downloadButton.setEnabled(true);
			downloadButton.setTag(1);
			downloadButton.setText("打开");
			
			// Only this branch uses a different text size.
			downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.btn_enter_game));
			
			downloadButton.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_1);
			progressBar.setProgressDrawable(getContext().getResources()
					.getDrawable(R.drawable.progress_chess_1));
			
			
		} else if (status == DownloadStatus.UPDATE.ordinal()) {
			
			downloadButton.setEnabled(true);
			downloadButton.setTag(3);
			downloadButton.setText("更新");
			downloadButton.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_1);
			progressBar.setProgressDrawable(getContext().getResources()
					.getDrawable(R.drawable.progress_chess_1));
			
		} else if (status == DownloadStatus.CONNECTING.ordinal()) {
			
			// Connecting and queued disable the button so it cannot be tapped, and both share tag
			// 4.
			downloadButton.setEnabled(false);
			downloadButton.setTag(4);
			downloadButton.setText("连接中");
			downloadButton.setTextColor(getResources().getColor(R.color.base_main_tone));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_2);
			progressBar.setProgressDrawable(getContext().getResources()
					.getDrawable(R.drawable.progress_chess_1));
			
		} else if (status == DownloadStatus.QUEUED.ordinal()) {

			downloadButton.setEnabled(false);
			downloadButton.setTag(4);
			downloadButton.setText("等待中");
			downloadButton.setTextColor(getResources().getColor(R.color.base_main_tone));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_2);
			progressBar.setProgressDrawable(getContext().getResources()
					.getDrawable(R.drawable.progress_chess_1));
			
		} else if (status == 17) {
			
			// 17 is matched as a raw number, not as an ordinal; it shows the same text as UPDATE
			// but keeps its own tag, 17.
			downloadButton.setEnabled(true);
			downloadButton.setTag(17);
			downloadButton.setText("更新");
			downloadButton.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_1);
			progressBar.setProgressDrawable(getContext().getResources()
					.getDrawable(R.drawable.progress_chess_1));
			
		} else {
			
			// Any status not matched above, including unknown values, falls back to the plain
			// download state.
			downloadButton.setEnabled(true);
			downloadButton.setTag(2);
			downloadButton.setText("下载");
			downloadButton.setTextColor(getResources().getColor(R.color.base_main_tone));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_2);
			progressBar.setProgressDrawable(getContext().getResources()
					.getDrawable(R.drawable.progress_chess_1));
			
			
		}
	}

	public void bind(GameInfo gameInfo, DownloadListener4 downloadListener2,
                     String path) {
		ImageViewLoader loader = ApplicationTool.getInstance()
				.getImageViewLoader();
		loader.displayImage(this.getContext(), gameInfo.iconUrl,
				icon, R.drawable.default_icon_72, R.drawable.default_icon_72);
		nameView.setText(gameInfo.gameName);
		
		downloadNumView.setText(gameInfo.downloadCountDisplay());
		
		descView.setText(gameInfo.intro);

		// Old tags are cleared first because this row may have been showing another game.
		tagLayout.removeAllViews();
		if(gameInfo.categories!=null&&gameInfo.categories.size()>0){
			tagLayout.setVisibility(View.VISIBLE);
			GameCategory category=null;
			
			// show at most one category tag
			int startIndex=gameInfo.categories.size()>1?1:gameInfo.categories.size();
			
			// startIndex is 1 for any non-empty list (size 1 gives 1, size 3 gives 1), so the loop
			// runs once with j = 0 and adds only the first category at position 0.
			for (int j = startIndex - 1; j >= 0; j--) {
				category = (GameCategory) gameInfo.categories.get(j);
				tagLayout.addView(FlowLayout.getTextView(getContext(),
						category.categoryName, 602), 0);
			}
		}else{
			tagLayout.setVisibility(View.GONE);
		}

		// Download state is bound last, after the text fields, using the same game.
		bindDownloadState(gameInfo, downloadListener2, path);
	}

	public void bindDownloadState(GameInfo game,
                                  DownloadListener4 downloadListener2, String path){

		// Looks up both the live download item and the notifier's stored record by the parsed
		// product id. The live item's progress wins, and the stored record is the fallback.
		DownloadItem tempdownloaditem = DownloadManager2.getInstance()
				.findById(game.parseProductId());
		DownloadRecord downloaditem = DownloadManager2.getInstance()
				.getNotifier().getTaskRecord(game.parseProductId());
		DownloadProgress progressInfo =null;
		
		if(tempdownloaditem!=null){
			// A new listener is set on the live item on every bind, tying its callbacks to this
			// game and the given downloadListener2.
			tempdownloaditem.setListener(new DefaultDownloadListener(tempdownloaditem.getType(),game,downloadListener2));

			if (tempdownloaditem.getInfo() != null) {
				progressInfo = tempdownloaditem.getInfo();
			} else if (downloaditem!=null) {
				progressInfo = downloaditem.progress;
			}
		}else if(downloaditem!=null){
			progressInfo = downloaditem.progress;
		}
		
		// refreshTaskStatus is called on the game before its downloadState is read for the button.
		PackageUtils.refreshTaskStatus(game);
		this.updateButtonState(game.downloadState, progressInfo);
		// Applied after the button; when neither lookup found progress, progressInfo is null and
		// the idle layout shows.
		setDownloadProgress(progressInfo);
		
		// A fresh click listener on each bind carries this row's current game, listener and path.
		downloadButton.setOnClickListener(new DownloadClickListener(getContext(),game,downloadListener2,path));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		icon=(ImageView)this.findViewById(R.id.chess_icon);
		nameView=(TextView)this.findViewById(R.id.chess_name);
		downloadNumView=(TextView)this.findViewById(R.id.download_num);
		descView=(TextView)this.findViewById(R.id.chess_desc);
		
		downloadingLayout = (RelativeLayout) this
				.findViewById(R.id.relative_downloading);
		idleLayout = (RelativeLayout) this.findViewById(R.id.relative_idle);
		progressSizeView = (TextView) this
				.findViewById(R.id.download_progress_size);
		progressHintView = (TextView) this
				.findViewById(R.id.download_progress_hint);
		progressBar = (ProgressBar) this
				.findViewById(R.id.progressBar_downloading);
		
		downloadButton=(TextView)this.findViewById(R.id.download_button);
		// Captured once here, before any bind can change it, as the size updateButtonState
		// restores.
		defaultButtonTextSize = downloadButton.getTextSize();
		tagLayout = (FlowLayout) this.findViewById(R.id.temp_flow_layout);

	}
}
