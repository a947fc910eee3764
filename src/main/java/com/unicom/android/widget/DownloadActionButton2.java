/*
 * Renders a game's download status as a compact button with a progress bar, a label and a corner
 * mark that shows when the game's flowDownload flag is positive. syncDownloadState takes progress
 * from DownloadManager2's live item or its stored task record and rebinds the item's listener. It
 * then refreshes the game's status and passes the state code to setDownloadState and the progress
 * to setDownloadProgress. Last, it installs a DownloadClickListener. The child views are bound
 * only in onFinishInflate, so the view must come from a layout that holds those ids.
 */
package com.unicom.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DefaultDownloadListener;
import com.unicom.android.download.DownloadClickListener;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.game.R;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameInfo;
import com.unicom.android.packagemanager.PackageUtils;
import com.unicom.android.tabrecommend.recommend.EmphaticallyRecommendedView;

import java.text.DecimalFormat;

public class DownloadActionButton2 extends RelativeLayout {

	protected ProgressBar pb_download_progress;
	protected TextView tv_download_state;
	protected ImageView ivFlowCornerMark;

	/**
	 * The 0% pattern multiplies by 100 and rounds to a whole percent, so setDownloadState divides
	 * the percent by 100 first: 42.7 becomes 0.427 and prints as 43%.
	 */
	private final DecimalFormat mPercentFormat = new DecimalFormat("0%");
	/**
	 * Kept for the DownloadClickListener built in syncDownloadState.
	 */
	private Context mContext;

	public DownloadActionButton2(Context context) {
		this(context, null);
	}

	public DownloadActionButton2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	@Override
	protected void onFinishInflate() {
		// The child views exist only once inflation finishes; until this runs the three fields are
		// null and the setters below would throw.
		super.onFinishInflate();
		pb_download_progress = (ProgressBar) findViewById(R.id.download_progress);
		tv_download_state = (TextView) findViewById(R.id.action_pack_text);
		ivFlowCornerMark = (ImageView) findViewById(R.id.iv_flow_corner);
	}

	public void setDownloadProgress(DownloadProgress downloadProgress) {
		if (downloadProgress == null) {
			pb_download_progress.setVisibility(GONE);
		} else {
			pb_download_progress.setVisibility(VISIBLE);
			// The cast truncates, so a percent of 42.7 fills the bar to 42 while the label may
			// read 43%.
			pb_download_progress.setProgress((int) downloadProgress.percent);
		}
	}

	/**
	 * Maps a status code to enabled state, integer tag, label, text colour and background.
	 * CONNECTING and QUEUED share tag 4 and are the only disabled states. Any code not matched
	 * here falls to the final branch with tag 2.
	 */
	public void setDownloadState(int downloadState, DownloadProgress downloadProgress, int downloadFlag) {
		Logger2.info(EmphaticallyRecommendedView.class.getSimpleName(), "downloadaction downloadState=" + downloadState);
		if (downloadState == DownloadStatus.DOWNLOADING.ordinal()) {
			setEnabled(true);
			setTag(5);
			if (downloadProgress != null) {
				String progress = mPercentFormat.format((downloadProgress.percent) / 100f);
				tv_download_state.setText(progress);
			} else {
				// Without progress the downloading state shows the pause label instead of a
				// percentage.
				tv_download_state.setText("暂停");
			}
			tv_download_state.setTextColor(getResources().getColor(R.color.download_action_button_progress));
			setBackgroundResource(R.drawable.btn_download_highlight);
		} else if (downloadState == DownloadStatus.PAUSED.ordinal()) {
			setEnabled(true);
			setTag(6);
			tv_download_state.setText("继续");
			tv_download_state.setTextColor(getResources().getColor(R.color.download_action_button_progress));
			setBackgroundResource(R.drawable.btn_download_highlight);
		} else if (downloadState == DownloadStatus.SUCCESS.ordinal()) {
			setEnabled(true);
			setTag(0);
			tv_download_state.setText("安装");
			tv_download_state.setTextColor(getResources().getColor(R.color.white));
			setBackgroundResource(R.drawable.download_install_bg);
		} else if (downloadState == DownloadStatus.INSTALLED.ordinal()) {
			Logger2.info(EmphaticallyRecommendedView.class.getSimpleName(), "downloadaction2 downloadState=" + downloadState);
			setEnabled(true);
			setTag(1);
			tv_download_state.setText("打开");
			tv_download_state.setTextColor(getResources().getColor(R.color.flow_headview_bg));
			setBackgroundResource(R.drawable.select_download_open);
		} else if (downloadState == DownloadStatus.UPDATE.ordinal()) {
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
		} else if(downloadState == 17){
			Logger2.info(EmphaticallyRecommendedView.class.getSimpleName(), "downloadaction3 downloadState=" + downloadState);
			setEnabled(true);
			setTag(17);
			tv_download_state.setText("下载");
			tv_download_state.setTextColor(getResources().getColor(R.color.white));
			setBackgroundResource(R.drawable.selector_button2_cheng);
		} else {
			Logger2.info(EmphaticallyRecommendedView.class.getSimpleName(), "downloadaction4 downloadState=" + downloadState);
			setEnabled(true);
			setTag(2);
			// For a positive flag the label comes from the shortFlowTaskTip preference instead of
			// the fixed download text.
			if (downloadFlag > 0) {
				tv_download_state.setText((CharSequence) PrefKeys.shortFlowTaskTip.get());
				ivFlowCornerMark.setVisibility(VISIBLE);
			} else {
				tv_download_state.setText("下载");
				ivFlowCornerMark.setVisibility(GONE);
			}
			tv_download_state.setTextColor(getResources().getColor(R.color.white));
			setBackgroundResource(R.drawable.selector_button2_cheng);
		}
		// Runs for every state, so the corner mark follows downloadFlag alone and overrides the
		// visibility set in the last branch.
		if (downloadFlag > 0) {
			ivFlowCornerMark.setVisibility(VISIBLE);
		} else {
			ivFlowCornerMark.setVisibility(GONE);
		}
	}

	public void syncDownloadState(GameInfo gameInfo, DownloadListener4 listener, String extra) {
		// Both lookups use the parsed product id; the item is the live task and the record its
		// stored state, and either may be null.
		DownloadItem mItem = DownloadManager2.getInstance().findById(gameInfo.parseProductId());
		DownloadRecord mRecord = DownloadManager2.getInstance().getNotifier().getTaskRecord(gameInfo.parseProductId());
		DownloadProgress mProgress = null;
		if (mItem != null) {
			// Rebinding the listener ties the existing task's callbacks to this gameInfo and the
			// caller's listener.
			mItem.setListener(new DefaultDownloadListener(mItem.getType(), gameInfo, listener));
			// Progress priority is live item info, then stored record progress, else null, which
			// hides the bar and shows the pause label while downloading.
			if (mItem.getInfo() != null) {
				mProgress = mItem.getInfo();
			} else if (mRecord != null) {
				mProgress = mRecord.progress;
			}
		} else if (mRecord != null) {
			mProgress = mRecord.progress;
		}
		// Called before downloadState is read, so the button shows the refreshed status.
		PackageUtils.refreshTaskStatus(gameInfo);
		// When the product id equals the negated newVersionCode preference (preference 7, id -7),
		// an INSTALLED state becomes 17; the change is written into gameInfo itself.
		if (gameInfo.parseProductId() == -((Integer) PrefKeys.newVersionCode.get())) {
			if(gameInfo.downloadState == DownloadStatus.INSTALLED.ordinal()){
				gameInfo.downloadState = 17;
			}
		}
		Logger2.info(EmphaticallyRecommendedView.class.getSimpleName(), "syncDownloadState downloadState=" + gameInfo.toString());
		setDownloadState(gameInfo.downloadState, mProgress, gameInfo.flowDownload);
		setDownloadProgress(mProgress);
		// Each sync sets a new click listener, replacing the previous one.
		setOnClickListener(new DownloadClickListener(mContext, gameInfo, listener, extra));
	}
}
