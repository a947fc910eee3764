/*
 * Shows a game's download status on a larger button with a progress bar, a label and a corner mark
 * driven by the game's flowDownload flag. syncDownloadState picks progress from DownloadManager2's
 * live item or its stored task record and rebinds the item's listener. It then refreshes the
 * game's status and applies state, then progress. Last, it attaches a DownloadClickListener whose
 * source string joins any caller extras with StatConstants.DOWNLOAD_SOURCE. Child views are bound
 * in onFinishInflate, so the view must come from a layout holding those ids.
 */
package com.unicom.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DefaultDownloadListener;
import com.unicom.android.download.DownloadClickListener;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.packagemanager.PackageUtils;

import java.text.DecimalFormat;

public class DownloadActionButtonBig extends RelativeLayout {

	protected ProgressBar pb_download_progress;
	protected TextView tv_download_state;
	protected ImageView ivFlowCornerMark;
	
	/**
	 * Pattern 0% scales by 100 and rounds to a whole percent: a percent of 42.7 is divided to
	 * 0.427 and prints as 43%.
	 */
	private final DecimalFormat mPercentFormat = new DecimalFormat("0%");
	/**
	 * Held for building the click listener in syncDownloadState.
	 */
	private Context mContext;
	
	public DownloadActionButtonBig(Context context){
		this(context, null);
	}
	
	public DownloadActionButtonBig(Context context, AttributeSet attrs){
		super(context, attrs);
		this.mContext = context;
	}
	
	@Override
	protected void onFinishInflate() {
		// The fields stay null until this lookup runs, so the setters must not be called earlier.
		super.onFinishInflate();
		pb_download_progress = (ProgressBar)findViewById(R.id.download_progress);
		tv_download_state = (TextView)findViewById(R.id.action_pack_text);
		ivFlowCornerMark = (ImageView)findViewById(R.id.iv_flow_corner);
	}

	public void setDownloadProgress(DownloadProgress downloadProgress){
		if(downloadProgress == null){
			pb_download_progress.setVisibility(GONE);
		} else {
			pb_download_progress.setVisibility(VISIBLE);
			// The cast truncates, so 42.7 fills 42 of the bar even though the label rounds to 43%.
			pb_download_progress.setProgress((int) downloadProgress.percent);
		}
	}
	
	/**
	 * Each status code sets enabled state, integer tag, label, colour and background. CONNECTING
	 * and QUEUED share tag 4 and are the only disabled ones. Every other code falls to the final
	 * branch with tag 2.
	 */
	public void setDownloadState(int downloadState, DownloadProgress downloadProgress, int downloadFlag){
		if(downloadState == DownloadStatus.DOWNLOADING.ordinal()){
			setEnabled(true);
			setTag(5);
			if(downloadProgress != null){
				String progress = mPercentFormat.format((downloadProgress.percent) / 100f);
				tv_download_state.setText(progress);
			} else {
				// Downloading with no progress shows the pause label rather than a percentage.
				tv_download_state.setText("暂停");
			}
			tv_download_state.setTextColor(getResources().getColor(R.color.black));
			setBackgroundResource(R.drawable.btn_download_highlight);
		} else if(downloadState == DownloadStatus.PAUSED.ordinal()){
			setEnabled(true);
			setTag(6);
			tv_download_state.setText("继续");
			tv_download_state.setTextColor(getResources().getColor(R.color.black));
			setBackgroundResource(R.drawable.btn_download_highlight);
		} else if(downloadState == DownloadStatus.SUCCESS.ordinal()){
			setEnabled(true);
			setTag(0);
			tv_download_state.setText("安装");
			tv_download_state.setTextColor(getResources().getColor(R.color.white));	
			setBackgroundResource(R.drawable.download_install_bg);
		}  else if(downloadState == DownloadStatus.INSTALLED.ordinal()){
			setEnabled(true);
			setTag(1);
			tv_download_state.setText("打开");
			tv_download_state.setTextColor(getResources().getColor(R.color.white));
			setBackgroundResource(R.drawable.selector_button2_cheng);
		} else if(downloadState == DownloadStatus.UPDATE.ordinal()){
			setEnabled(true);
			setTag(3);
			tv_download_state.setText("更新");
			tv_download_state.setTextColor(getResources().getColor(R.color.white));
			setBackgroundResource(R.drawable.selector_button2_cheng);
		} else if (downloadState == DownloadStatus.CONNECTING.ordinal()) {
			setEnabled(false);
			setTag(4);
			tv_download_state.setText("连接中");
			tv_download_state.setTextColor(getResources().getColor(R.color.white));
			setBackgroundResource(R.drawable.selector_button2_cheng);
		} else if (downloadState == DownloadStatus.QUEUED.ordinal()) {
			setEnabled(false);
			setTag(4);
			tv_download_state.setText("等待中");
			tv_download_state.setTextColor(getResources().getColor(R.color.white));
			setBackgroundResource(R.drawable.selector_button2_cheng);
		} else {
			setEnabled(true);
			setTag(2);
			// A positive flag swaps the fixed download label for the flowTaskTip preference text.
			if(downloadFlag > 0){
				tv_download_state.setText((CharSequence) PrefKeys.flowTaskTip.get());
				ivFlowCornerMark.setVisibility(VISIBLE);
			} else {
				tv_download_state.setText("下载");
				ivFlowCornerMark.setVisibility(GONE);
			}
			tv_download_state.setTextColor(getResources().getColor(R.color.white));
			setBackgroundResource(R.drawable.selector_button2_cheng);
		}
		// Applied after every branch, so downloadFlag alone decides the corner mark's final
		// visibility.
		if(downloadFlag > 0){
			ivFlowCornerMark.setVisibility(VISIBLE);
		} else {
			ivFlowCornerMark.setVisibility(GONE);
		}
	}
	
	public void syncDownloadState(GameInfo gameInfo, DownloadListener4 listener, String...extras){
		DownloadProgress mProgress = null;
		DownloadItem mItem = DownloadManager2.getInstance().findById(gameInfo.parseProductId());
		DownloadRecord mRecord = DownloadManager2.getInstance().getNotifier().getTaskRecord(gameInfo.parseProductId());
		// Progress comes from the live item's info first, then the stored record, else stays null
		// and the bar is hidden.
		if(mItem != null){
			mItem.setListener(new DefaultDownloadListener(mItem.getType(), gameInfo, listener));
			if(mItem.getInfo() != null){
				mProgress = mItem.getInfo();
			} else if(mRecord != null){
				mProgress = mRecord.progress;
			}
		} else if(mRecord != null){
			mProgress = mRecord.progress;
		}
		// Refreshes the game's status before downloadState is read below.
		PackageUtils.refreshTaskStatus(gameInfo);
		setDownloadState(gameInfo.downloadState, mProgress, gameInfo.flowDownload);
		setDownloadProgress(mProgress);
		// When extras are given, StatReporter.joinParts combines them with DOWNLOAD_SOURCE into
		// the source string; null or empty extras pass DOWNLOAD_SOURCE alone.
		if(extras != null && extras.length > 0){
			setOnClickListener(new DownloadClickListener(mContext, gameInfo, listener, StatReporter.joinParts(extras, StatConstants.DOWNLOAD_SOURCE)));
		} else {
			setOnClickListener(new DownloadClickListener(mContext, gameInfo, listener, StatConstants.DOWNLOAD_SOURCE));
		}
	}
}
