/*
 * A download button that shows a game's download state. It maps a state number and optional
 * progress to a label, colours, background, enabled flag and integer tag, plus a progress bar and
 * a corner mark for flow downloads. syncDownloadState gathers the inputs: it finds the game's task
 * and notifier record, resolves progress from them, adjusts the state for the new-version entry,
 * then applies state, progress and a click listener. The child views are found in onFinishInflate,
 * so the setters rely on the view having been inflated from XML.
 */
package com.unicom.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.download.DefaultDownloadListener;
import com.unicom.android.download.DownloadClickListener;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.model.GameInfo;
import com.unicom.android.log.Logger2;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.packagemanager.PackageUtils;
import com.unicom.android.tabrecommend.recommend.EmphaticallyRecommendedView;

import java.text.DecimalFormat;

public class DownloadActionButton extends RelativeLayout {

	/** 四舍五入和百分比 */
	private final DecimalFormat mPercentFormat = new DecimalFormat("0%");
	/** 进度条 */
	protected ProgressBar pb_download_progress;
	/** 按钮 */
	protected TextView tv_download_state;
	/** 上下文 */
	private Context mContext;
	/** 右上角是否要显示流量标志 */
	protected ImageView ivFlowCornerMark;

	public DownloadActionButton(Context context) {
		this(context, null);
	}

	public DownloadActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	// onFinishInflate()：所有的子View都已经从xml文件中加载完成后被调用
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The child views are looked up here, so the layout must contain these ids before any
		// setter runs.
		pb_download_progress = (ProgressBar) findViewById(R.id.download_progress);
		tv_download_state = (TextView) findViewById(R.id.action_pack_text);
		ivFlowCornerMark = (ImageView) findViewById(R.id.iv_flow_corner);
	}

	/**
	 * 设置进度条
	 * @param progress
	 */
	public void setDownloadProgress(DownloadProgress progress) {

		if (progress == null) {
			// 不显示 进度条
			pb_download_progress.setVisibility(View.GONE);
		}

		else {
			// 显示进度条
			pb_download_progress.setVisibility(View.VISIBLE);
			// Percent is truncated to int, e.g. 42.9 shows as 42.
			pb_download_progress.setProgress((int) progress.percent);
		}
	}

	/**
	 * 设置下载状态
	 * @param downloadState
	 */
	public void setDownloadState(int downloadState, DownloadProgress progress, int flowDownload) {
		Logger2.info(EmphaticallyRecommendedView.class.getSimpleName(), "downloadaction downloadState="
				+ downloadState);

		// Each branch sets the label, colours, background, enabled flag and tag for one state. The
		// tags are 5 downloading, 6 paused, 0 downloaded, 1 installed, 3 update, 4 connecting or
		// queued, 17 for raw state 17, and 2 for anything else.
		if (downloadState == DownloadStatus.DOWNLOADING.ordinal()) {
			// 下载中
			setEnabled(true);
			setTag(5);
			if (progress != null) {
				// percent is on a 0 to 100 scale, so it is divided by 100 before the percent
				// format multiplies it back.
				String percentage = mPercentFormat.format(progress.percent / 100f);
				tv_download_state.setText(percentage);
			} else {
				tv_download_state.setText("暂停");
			}
			// 字体颜色
			tv_download_state.setTextColor(getResources().getColor(R.color.download_action_button_progress));
			// 背景
			setBackgroundResource(R.drawable.selector_download_actionbutton_2);
		} else if (downloadState == DownloadStatus.PAUSED.ordinal()) {
			// 下载暂停
			setEnabled(true);
			setTag(6);
			tv_download_state.setText("继续");
			// 字体颜色
			tv_download_state.setTextColor(getResources().getColor(R.color.download_action_button_progress));
			// 背景
			setBackgroundResource(R.drawable.selector_download_actionbutton_2);
		} else if (downloadState == DownloadStatus.SUCCESS.ordinal()) {
			// 安装
			setEnabled(true);
			setTag(0);
			tv_download_state.setText("安装");
			// 字体颜色
			tv_download_state.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
			// 背景
			setBackgroundResource(R.drawable.selector_download_actionbutton_1);
		} else if (downloadState == DownloadStatus.INSTALLED.ordinal()) {
			// 启动
			Logger2.info(EmphaticallyRecommendedView.class.getSimpleName(), "downloadaction2 downloadState="
					+ downloadState);
			setEnabled(true);
			setTag(1);
			tv_download_state.setText("打开");
			// 字体颜色
			tv_download_state.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
			// 背景
			setBackgroundResource(R.drawable.selector_download_actionbutton_1);
		} else if (downloadState == DownloadStatus.UPDATE.ordinal()) {
			// 更新
			setEnabled(true);
			setTag(3);
			tv_download_state.setText("更新");
			// 字体颜色
			tv_download_state.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
			// 背景
			setBackgroundResource(R.drawable.selector_download_actionbutton_1);
		} else if (downloadState == DownloadStatus.CONNECTING.ordinal()) {
			// 连接中
			setEnabled(false);
			setTag(4);
			tv_download_state.setText("连接中");
			// 字体颜色
			tv_download_state.setTextColor(getResources().getColor(R.color.base_main_tone));
			// 背景
			setBackgroundResource(R.drawable.selector_download_actionbutton_2);
		} else if (downloadState == DownloadStatus.QUEUED.ordinal()) {
			// 等待中
			setEnabled(false);
			setTag(4);
			tv_download_state.setText("等待中");
			// 字体颜色
			tv_download_state.setTextColor(getResources().getColor(R.color.base_main_tone));
			// 背景
			setBackgroundResource(R.drawable.selector_download_actionbutton_2);
		} else if (downloadState == 17) {
			// 下载
			Logger2.info(EmphaticallyRecommendedView.class.getSimpleName(), "downloadaction3 downloadState="
					+ downloadState);
			setEnabled(true);
			setTag(17);
			tv_download_state.setText("下载");
			// 字体颜色
			tv_download_state.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
			// 背景
			setBackgroundResource(R.drawable.selector_download_actionbutton_1);
		} else {
			// 下载
			Logger2.info(EmphaticallyRecommendedView.class.getSimpleName(), "downloadaction4 downloadState="
					+ downloadState);
			setEnabled(true);
			setTag(2);
			// When flowDownload is positive, the label comes from the stored short flow tip
			// instead of the fixed download text.
			if (flowDownload > 0) {
				tv_download_state.setText((CharSequence) PrefKeys.shortFlowTaskTip.getValue());
				// 流量 角箭头
				ivFlowCornerMark.setVisibility(View.VISIBLE);
			} else {
				tv_download_state.setText("下载");
				// 流量 角箭头
				ivFlowCornerMark.setVisibility(View.GONE);
			}
			// 字体颜色
			tv_download_state.setTextColor(getResources().getColor(R.color.base_main_tone));

			// 背景
			setBackgroundResource(R.drawable.selector_download_actionbutton_2);
		}

		// Runs after every branch, so the corner mark follows flowDownload for all states, not
		// only the fallback one.
		if (flowDownload > 0) {
			// 流量 角箭头
			ivFlowCornerMark.setVisibility(View.VISIBLE);
		} else {
			// 流量 角箭头
			ivFlowCornerMark.setVisibility(View.GONE);
		}

	}

	/**
	 * Reads the game's task and notifier record by product id, attaches a listener to a live task,
	 * then pushes the resolved state, progress and a click listener onto the button.
	 */
	public void syncDownloadState(GameInfo gameInfo, DownloadListener4 listener, String page) {
		/* 更新信息 */
		DownloadProgress progress;

		/* 根据下载ID 在下载管理器 查询 该条信息 */
		DownloadItem item = DownloadManager2.getInstance().findById(gameInfo.parseProductId());
		/* 根据下载ID 在notifier 查询 该条信息 */
		DownloadRecord record = DownloadManager2.getInstance().getNotifier().getTaskRecord(gameInfo.parseProductId());

		// Progress comes first from the live task, then from the notifier's record, else null,
		// which hides the bar.
		if (item != null) {
			/* 有该条下载任务 */
			item.setListener(new DefaultDownloadListener(item.getType(), gameInfo, listener));
			// 获取下载的进度
			if (item.getInfo() != null) {
				progress = item.getInfo();
			} else if (record != null) {
				progress = record.progress;
			} else {
				progress = null;
			}
		} else if (record != null) {
			progress = record.progress;
		} else {
			progress = null;
		}

		/** 刷新一次任务状态 */
		PackageUtils.refreshTaskStatus(gameInfo);

		// 如果是新版本的条目且已安装
		if (gameInfo.parseProductId() == -((Integer) PrefKeys.newVersionCode.getValue()).intValue()) {
			if (gameInfo.downloadState == DownloadStatus.INSTALLED.ordinal()) {
				// 修改为 下载
				gameInfo.downloadState = 17;
			}
		}

		Logger2.info(EmphaticallyRecommendedView.class.getSimpleName(), "syncDownloadState downloadState=" + gameInfo.toString());

		/* 同步 下载状态、进度信息 */
		setDownloadState(gameInfo.downloadState, progress, gameInfo.flowDownload);
		setDownloadProgress(progress);

		/* 给 "下载状态按钮" 设置 监听器 */
		setOnClickListener(new DownloadClickListener(mContext, gameInfo, listener, page));
	}
}
