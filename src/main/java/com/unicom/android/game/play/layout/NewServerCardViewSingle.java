/*
 * Shows one app as a card with icon, name, size, release date, status label, action button and
 * progress bar. onFinishInflate looks up the child views, and bind, which must come after it,
 * fills them from an AppInfo. Progress comes from the live download in the queue or the stored
 * download record. The button's enabled flag, tag, background and the status label follow the
 * app's download state. Each bind also installs new click listeners for the button and the whole
 * card, so a card can be rebound to another app.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.resource.model.Dictionary;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;

import unnamed.AppInfo;
import unnamed.PackageUtils;
import unnamed.DownloadProgressListener;
import unnamed.ActionClickListener;
import unnamed.DownloadProgress;
import unnamed.ActionHandler;
import unnamed.DownloadInfo;
import unnamed.ImageLoader;
import unnamed.NavigationManager;
import unnamed.CardClickListener;

public class NewServerCardViewSingle extends AccessibleRelativeLayout {
	protected ImageView icon;
	protected TextView title;
	protected TextView sizeText;
	protected TextView statusText;
	protected TextView dateText;
	/**
	 * Its tag holds an integer code that bind chooses per download state.
	 */
	protected View actionButton;
	protected ProgressBar progressBar;

	public NewServerCardViewSingle(Context context) {
    	this(context, null);
	}
	
	public NewServerCardViewSingle(Context context, AttributeSet attributes) {
		super(context, attributes);
	}

	/**
	 * 设置新单项时，先设定一系列默认值。包括显示和事件处理
	 * 再根据不同的下载状态对显示进行特殊处理
	 * @param app
	 * @param imageLoader
	 * @param actionCallback
	 * @param downloadHandler
	 * @param downloadTarget
	 * @param isRank 为真时使用应用图标；否则设置文字颜色并使用详情图标
	 */
	public final void bind(final AppInfo app, ImageLoader imageLoader, NavigationManager actionCallback,
			ActionHandler downloadHandler, Dictionary.DownloadSource downloadTarget, boolean isRank) {
		// Non-rank cards recolor the three text views and load the detail icon type; rank cards
		// keep their current text colors and load the app icon type.
		if (!isRank) {
			title.setTextColor(getResources().getColor(2131230791));
			sizeText.setTextColor(getResources().getColor(2131230791));
			dateText.setTextColor(getResources().getColor(2131230791));
			ThumbnailUtils.loadTypedIcon(app.iconUrl, imageLoader, icon, ThumbnailUtils.ImageType.DETAILICON);
		} else {
			ThumbnailUtils.loadTypedIcon(app.iconUrl, imageLoader, icon, ThumbnailUtils.ImageType.APPICON);
		}
		title.setText(app.appName);
		title.setSelected(true);// 设置跑马灯生效
		// Size and date go into format strings from resources; the date is rendered as
		// year.month.day from releaseTime.
		sizeText.setText(String.format(getResources().getString(2131493550), app.apkSize));
		String ss;
		ss = DateFormat.format("yyyy.MM.dd", app.releaseTime).toString();
		dateText.setText(String.format(getResources().getString(2131493549), ss));
		// Both lookups use productId, and either may return null; the branch below handles all
		// four combinations.
		Download download = UnicomApp.getInstance().getDownloadQueue().findDownloadById(app.productId);
		DownloadInfo entry = UnicomApp.getInstance().getDownloadManager().getDownload(app.productId);
		DownloadProgress progress = null;
		
		
		// A live download gets one listener per app and handler; progress prefers the live download's
		// value and falls back to the stored entry, else stays null.
		if(download != null) {
			 
			download.addListener(new DownloadProgressListener(download.getConfig().getProductId(), app, downloadHandler));
			if (download.getInfo() != null) {
				progress = download.getInfo();
			} else {
				 if (entry != null) {
					 progress = entry.progress;
				 }
			 }
		} else {
			 if(entry != null){
				 progress = entry.progress;
			 }
		 }
		// The state is refreshed here, before app.downloadState is read below.
		PackageUtils.refreshDownloadState(app);
		
		// app.state holds an ordinal of Download.DownloadState, so reordering that enum changes
		// which branch runs. The tag stores an action code per state; connecting and queued share
		// code 4 and disable the button.
		int state = app.downloadState;
		if (state == Download.DownloadState.DOWNLOADING.ordinal()) {
			// 正在下载
			actionButton.setEnabled(true);
			actionButton.setTag(Integer.valueOf(5));
			this.statusText.setText(2131492971);
			this.statusText.setTextColor(getResources().getColor(2131230777));
			actionButton.setBackgroundResource(2130837610);
		} else if (state == Download.DownloadState.PAUSED.ordinal()) {
			// 下载暂停
			actionButton.setEnabled(true);
			actionButton.setTag(Integer.valueOf(6));
			this.statusText.setText(2131492972);
			this.statusText.setTextColor(getResources().getColor(2131230777));
			actionButton.setBackgroundResource(2130837610);
		} else if (state == Download.DownloadState.SUCCESS.ordinal()) {
			// 下载完成
			actionButton.setEnabled(true);
			actionButton.setTag(Integer.valueOf(0));
			this.statusText.setText(2131492967);
			this.statusText.setTextColor(getResources().getColor(2131230777));
			actionButton.setBackgroundResource(2130837613);
		} else if (state == Download.DownloadState.INSTALLED.ordinal()) {
			// 已安装
			actionButton.setEnabled(true);
			actionButton.setTag(Integer.valueOf(1));
			this.statusText.setText(2131493410);
			this.statusText.setTextColor(getResources().getColor(2131230775));
			actionButton.setBackgroundResource(2130837610);
		} else if (state == Download.DownloadState.UPDATE.ordinal()) {
			// 有更新
			actionButton.setEnabled(true);
			actionButton.setTag(Integer.valueOf(3));
			this.statusText.setText(2131492970);
			this.statusText.setTextColor(getResources().getColor(2131230778));
			actionButton.setBackgroundResource(2130837635);
		} else if (state == Download.DownloadState.CONNECTING.ordinal()) {
			// 连接服务器
			actionButton.setEnabled(false);
			actionButton.setTag(Integer.valueOf(4));
			this.statusText.setText(2131492964);
			this.statusText.setTextColor(getResources().getColor(2131230775));
			actionButton.setBackgroundResource(2130837609);
		} else if (state == Download.DownloadState.QUEUED.ordinal()) {
			// 排队等待
			actionButton.setEnabled(false);
			actionButton.setTag(Integer.valueOf(4));
			this.statusText.setText(2131492966);
			this.statusText.setTextColor(getResources().getColor(2131230775));
			actionButton.setBackgroundResource(2130837609);
		} else {
			// 其他状态
			actionButton.setEnabled(true);
			// Any state not matched above, including values outside the enum, gets an enabled
			// button with code 2.
			actionButton.setTag(Integer.valueOf(2));
			this.statusText.setText(2131492958);
			this.statusText.setTextColor(getResources().getColor(2131230775));
			actionButton.setBackgroundResource(2130837610);
		}
		
		// With no progress source the bar is hidden; otherwise the int cast drops any fractional
		// part of percent.
		if (progress == null){
			this.progressBar.setVisibility(View.GONE);			
		} else{
			this.progressBar.setVisibility(View.VISIBLE);
			this.progressBar.setProgress((int) progress.percent);
		}
		
		// Both listeners replace earlier ones on each bind, so a reused card acts for the app it
		// was last bound to.
		ActionClickListener actionFlag = new ActionClickListener(app, downloadTarget, downloadHandler, Dictionary.PathSource.DEFAULT);
		actionButton.setOnClickListener(actionFlag);
		setOnClickListener(new CardClickListener(this, actionCallback, app));
	}
	
	@Override
	protected void onFinishInflate() {
		// bind uses these fields, so it must run after inflation; a card built without this layout
		// keeps them null.
		super.onFinishInflate();
		this.icon = (ImageView) findViewById(R.id.newserver_icon);	
		this.title = (TextView) findViewById(R.id.newserver_title);
		// The date goes into the view with id newserver_version and the status into
		// hotappcard_version.
		this.dateText = (TextView) findViewById(R.id.newserver_version);
		this.sizeText = (TextView) findViewById(R.id.newserver_size);
		this.actionButton = findViewById(R.id.btnDownload);		
		this.progressBar = (ProgressBar) findViewById(R.id.chooseapk_item_download_progressbar);
		this.statusText = (TextView) findViewById(R.id.hotappcard_version);
	}
}
