/*
 * Renders a row for a package that is still downloading: icon, name, progress bar, byte counts, a
 * percent label and an action label. bindDownloadState takes the state and progress from the live
 * download item when the download manager has one, and falls back to the record otherwise. It also
 * attaches a progress listener to that item, so the row's adapter can learn of progress. The more
 * button opens the same kind of positioned popup as the downloaded row, using its own layout and
 * listeners.
 */
package com.unicom.android.manager;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.download.DownloadScheduler;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;

import java.text.DecimalFormat;

public class PlayCardViewMyAppsDownloading extends RelativeLayout {

	protected ImageView thumbnail;
	protected TextView titleView;

	protected TextView progressSizeView;
	protected TextView progressHintView;
	protected ProgressBar progressBar;
	protected TextView actionTextView;

	protected Button detailsButton;
	protected Button cancelButton;
	protected ImageView moreButton;

	/**
	 * Shared download manager instance kept by this view.
	 */
	DownloadScheduler downloadManager = DownloadManager2.getInstance();
	/**
	 * Formats a fraction as a whole percentage, so 0.42 becomes "42%".
	 */
	private final DecimalFormat percentFormat = new DecimalFormat("0%");
	private int screenHeight;

	public PlayCardViewMyAppsDownloading(Context context) {
		this(context, null);
	}

	public PlayCardViewMyAppsDownloading(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * The placement is the same as in PlayCardViewMyApps: an anchor in the lower half raises the
	 * popup by its own height, and the popup is shifted left by four anchor widths plus the open
	 * label's width.
	 */
	final void showMoreMenu(View anchor,DownloadRecord record, BaseAdapter adapter , boolean gone){
			
		int loc[]=new int[2];
		anchor.getLocationOnScreen(loc);
		int y=loc[1];

		View contentView = LayoutInflater.from(getContext()).inflate(
				R.layout.manager_downloading_popwindow, null);

		final PopupWindow window = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,true);
		
		TextView openView = (TextView) contentView.findViewById(R.id.tv_open);
		openView.setOnClickListener(new DownloadingPauseClickListener(this,record,adapter,window));
		
		TextView uninstallView = (TextView) contentView.findViewById(R.id.tv_uninstalled);
		uninstallView.setOnClickListener(new DownloadingOpenClickListener(this, record, window));
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		window.setTouchable(true);
		window.setTouchInterceptor(new DownloadingTouchListener(this));
		window.setBackgroundDrawable(getContext().getResources().
				getDrawable(R.drawable.edittext_rect_normal));
		if(screenHeight - y < screenHeight/2){
				window.showAsDropDown(anchor, -anchor.getWidth() * 4 
						-openView.getMeasuredWidth(),
						-anchor.getHeight());
		}else{
				window.showAsDropDown(anchor, -anchor.getWidth() * 4
						-openView.getMeasuredWidth(),0);
		}
		
	}
	
	private void setDownloadProgress(DownloadProgress progress) {
		final String downloaded = Formatter.formatFileSize(getContext(), progress.downloadedBytes);
		final String total = Formatter.formatFileSize(getContext(), progress.totalBytes);
		// percent is on a 0 to 100 scale, so it is divided by 100 for the formatter; a percent of
		// 42 shows as "42%" and sets the bar to 42.
		final String percent = percentFormat.format(progress.percent / 100F);
		progressBar.setProgress((int) progress.percent);
		progressSizeView.setText(downloaded + "/" + total);
		progressHintView.setText(percent);
	}

	/**
	 * The tag tells the click listener which action applies: 0 while downloading (label pause), 1
	 * when paused (label resume), 2 for any other state, where the label is disabled and reads
	 * waiting. The colour and background are set the same way for all three.
	 */
	private void setDownloadState(int state) {
		if (state == DownloadStatus.DOWNLOADING.ordinal()){
			actionTextView.setEnabled(true);
			actionTextView.setTag(Integer.valueOf(0));
			actionTextView.setText("暂停");
		} else if (state == DownloadStatus.PAUSED.ordinal()) {
			actionTextView.setEnabled(true);
			actionTextView.setTag(Integer.valueOf(1));
			actionTextView.setText("继续");
		} else {
			actionTextView.setEnabled(false);
			actionTextView.setTag(Integer.valueOf(2));
			actionTextView.setText("等待中");
		}
		actionTextView.setTextColor(getResources().getColor(R.color.base_main_tone));
	    actionTextView.setBackgroundResource(R.drawable.selector_download_actionbutton_2);
	}

	public void bindDownloadState(DownloadRecord record, BaseAdapter adapter) {
		
		// A missing item (null) means the download manager no longer tracks this product, so the
		// record's stored state and progress are used.
		DownloadItem currentItem = DownloadManager2.getInstance().findById(record.productId);
		DownloadProgress info = record.progress;
		if (currentItem != null) {
			// Overwrites the record's state with the live status, so later reads of the record see
			// it too.
			record.state = currentItem.getStatus().ordinal();
			// Replaces any listener the item had, so the newest bound row and its adapter receive
			// progress.
			currentItem.setListener(new DownloadingProgressListener(this, adapter));
			if (currentItem.getInfo() != null) {
				// Live progress is used only when the item has any; otherwise the record's saved
				// progress stays.
				info = currentItem.getInfo();
			}
		}
		setDownloadProgress(info);
		setDownloadState(record.state);
		// Attached after the state is set, so the listener can read the tag this bind just chose.
		actionTextView.setOnClickListener(new DownloadingTagClickListener(this, record, adapter));
	}

	public void bindItem(DownloadRecord record, ManagerAdapter adapter , boolean gone) {
		ApplicationTool.getInstance().getImageViewLoader().displayImage(
				getContext(), 
				record.iconUrl, 
				thumbnail,
				R.drawable.default_icon_72,
				R.drawable.default_icon_72
		);
		titleView.setText(record.appName);
		titleView.setSelected(true);
		bindDownloadState(record, adapter);
		
		// gone is passed only to the more button's listener.
		moreButton.setOnClickListener(new DownloadingCardClickListener(this, record, adapter, gone));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		thumbnail = (ImageView) findViewById(R.id.download_item_thumbnail);
		titleView = (TextView) findViewById(R.id.download_item_title);
		progressSizeView = (TextView) findViewById(R.id.download_progress_size);
		progressHintView = (TextView) findViewById(R.id.download_progress_hint);
		progressBar = (ProgressBar)findViewById(R.id.progressBar_downloading);
		actionTextView = (TextView)findViewById(R.id.action_pack_text);
		detailsButton = (Button) findViewById(R.id.download_action_details);
		cancelButton = (Button) findViewById(R.id.download_action_cancel);
		moreButton = (ImageView) findViewById(R.id.img_more_btn);
		// Cached once at inflate time for the popup placement.
		screenHeight =  ((WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
	}
}
