/*
 * Renders one game row: icon, name, download count, intro, category tags and a download button.
 * The button's label, integer tag, colours and progress drawable follow the game's download state.
 * bind fills the static fields and delegates to bindDownload. bindDownload looks up a live
 * download item or a stored record for the same product id, refreshes the game's status, then
 * applies setButtonState before setDownloadProgress. Child views are found once in
 * onFinishInflate, so the row must be inflated from XML before bind is called.
 */
package com.unicom.android.tabrecommend.chess;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.util.TypedValue;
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

/**
 * 棋牌item
 */
public class ChessItemView extends RelativeLayout{
	private ImageView iconView;
	private TextView nameView;
	private TextView downloadNumView;
	private TextView descView;
	private RelativeLayout downloadingLayout;
	private RelativeLayout idleLayout;
	private TextView progressSizeView;
	private TextView progressHintView;
	private TextView downloadButton;
	private ProgressBar progressBar;
	/**
	 * Text size read from the layout in onFinishInflate. setButtonState restores it on every call,
	 * because a recycled row may still carry the larger size set for the installed state.
	 */
	private float defaultButtonTextSize;
	
	FlowLayout tagLayout;
	
	/**
	 * Formats a fraction as a whole percentage; for example, 0.37 prints as "37%".
	 */
	private final DecimalFormat percentFormat = new DecimalFormat("0%");
	
	public ChessItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A non-null progress swaps the idle layout for the downloading layout and fills the bar, size
	 * text and percent. A null progress switches back to the idle layout without touching the bar
	 * or texts.
	 */
	private void setDownloadProgress(DownloadProgress p) {
		if (p != null) {
			String currentSize = Formatter.formatFileSize(getContext(), p.downloadedBytes);
			String totalSize = Formatter.formatFileSize(getContext(), p.totalBytes);
			// percent is on a 0 to 100 scale, so dividing by 100 suits the "0%" pattern: 37
			// becomes 0.37 and prints "37%".
			String percent = percentFormat.format(p.percent / 100.0F);
			// The bar gets the same whole number that the text shows.
			progressBar.setProgress((int) p.percent);
			progressSizeView.setText(currentSize + "/" + totalSize);
			progressHintView.setText(percent);
			idleLayout.setVisibility(GONE);
			downloadingLayout.setVisibility(VISIBLE);
		} else {
			idleLayout.setVisibility(VISIBLE);
			downloadingLayout.setVisibility(GONE);
		}
	}
	
	/**
	 * Maps the status to label, enabled flag, integer tag, text colour, background and progress
	 * drawable. Statuses are compared with DownloadStatus ordinals plus the literal 17, which gets
	 * tag 17 and the update label. CONNECTING and QUEUED both disable the button and share tag 4.
	 * Any status matching none of these shows the open label with tag 2.
	 */
	public void setButtonState(int status, DownloadProgress p){
		downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultButtonTextSize);
		if (status == DownloadStatus.DOWNLOADING.ordinal()) {
			downloadButton.setEnabled(true);
			downloadButton.setTag(Integer.valueOf(5));
			downloadButton.setText("暂停");
			downloadButton.setTextColor(getResources().getColor(R.color.base_main_tone));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_2);
			progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progress_chess_1));
		} else if (status == DownloadStatus.PAUSED.ordinal()) {
			downloadButton.setEnabled(true);
			downloadButton.setTag(Integer.valueOf(6));
			downloadButton.setText("继续");
			downloadButton.setTextColor(getResources().getColor(R.color.base_main_tone));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_2);
			// Paused is the only state that uses the second progress drawable; every other branch
			// uses the first.
			progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progress_chess_2));
		} else if (status == DownloadStatus.SUCCESS.ordinal()) {
			downloadButton.setEnabled(true);
			downloadButton.setTag(Integer.valueOf(0));
			downloadButton.setText("安装");
			downloadButton.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_1);
			progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progress_chess_1));
		} else if (status == DownloadStatus.INSTALLED.ordinal()) {
			downloadButton.setEnabled(true);
			downloadButton.setTag(Integer.valueOf(1));
			downloadButton.setText("进入游戏");
			// Only this branch changes the button text size. Other states keep the layout size,
			// restored at the start of this method.
			downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.btn_enter_game));
			downloadButton.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_1);
			progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progress_chess_1));
		} else if (status == DownloadStatus.UPDATE.ordinal()) {
			downloadButton.setEnabled(true);
			downloadButton.setTag(Integer.valueOf(3));
			downloadButton.setText("更新");
			downloadButton.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_1);
			progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progress_chess_1));
		} else if (status == DownloadStatus.CONNECTING.ordinal()) {
			downloadButton.setEnabled(false);
			downloadButton.setTag(Integer.valueOf(4));
			downloadButton.setText("连接中");
			downloadButton.setTextColor(getResources().getColor(R.color.base_main_tone));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_2);
			progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progress_chess_1));
		} else if (status == DownloadStatus.QUEUED.ordinal()) {
			downloadButton.setEnabled(false);
			downloadButton.setTag(Integer.valueOf(4));
			downloadButton.setText("等待中");
			downloadButton.setTextColor(getResources().getColor(R.color.base_main_tone));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_2);
			progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progress_chess_1));
		} else if (status == 17) {
			downloadButton.setEnabled(true);
			downloadButton.setTag(Integer.valueOf(17));
			downloadButton.setText("更新");
			downloadButton.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_1);
			progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progress_chess_1));
		} else {
			downloadButton.setEnabled(true);
			downloadButton.setTag(Integer.valueOf(2));
			downloadButton.setText("打开");
			downloadButton.setTextColor(getResources().getColor(R.color.base_main_tone));
			downloadButton.setBackgroundResource(R.drawable.selector_download_actionbutton_2);
			progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progress_chess_1));
		}
	}
	
	/**
	 * Expects a non-null app and views already found in onFinishInflate. The row's click listener
	 * is replaced on each bind, so a recycled row opens the game it now shows.
	 */
	public void bind(GameInfo app, DownloadListener4 listener, String sourcePath) {
		ImageViewLoader loader = ApplicationTool.getInstance().getImageViewLoader();
		
		loader.displayImage(getContext(), app.iconUrl, iconView, R.drawable.default_icon_72, R.drawable.default_icon_72);
		
		nameView.setText(app.gameName);
		downloadNumView.setText(app.downloadCountDisplay());
		descView.setText(app.intro);
		
		// Cleared first because a recycled row still holds the previous game's tags.
		tagLayout.removeAllViews();
		
		if (app.categories != null && app.categories.size() > 0){
			tagLayout.setVisibility(VISIBLE);
			// Walks the categories backwards and inserts each at index 0, so the final order
			// matches the list. For [A, B, C], C is added first, then B before it, then A, giving
			// A, B, C.
			for (int i = app.categories.size() - 1; i >= 0; i--){
				GameCategory item = (GameCategory) app.categories.get(i);
				tagLayout.addView(FlowLayout.getTextView(getContext(), item.categoryName, 602), 0);
			}
		}else{
			tagLayout.setVisibility(GONE);
		}

		bindDownload(app, listener, sourcePath);

		setOnClickListener(new ItemClickListener(this, app));
	}

	/**
	 * Takes the progress from a live download item first, then from the notifier's stored record
	 * for the same product id, and otherwise uses null. When an item exists, it also gets a fresh
	 * listener wrapping the given listener, so its callbacks reach the list that now shows this
	 * row.
	 */
	public void bindDownload(GameInfo app, DownloadListener4 listener, String sourcePath) {
		DownloadProgress p = null;
		
		DownloadItem item = DownloadManager2.getInstance().findById(app.parseProductId());
		
		DownloadRecord r = DownloadManager2.getInstance().getNotifier().getTaskRecord(app.parseProductId());
		
		if (item != null){
			item.setListener(new DefaultDownloadListener(item.getType(), app, listener));
			
			// The item's live info takes priority over the stored record.
			if (item.getInfo() != null){
				p = item.getInfo();
			}else if(r != null){
				p = r.progress;
			}
		}else if(r != null){
			p = r.progress;
		}
		
		// Runs before app.downloadState is read on the next line.
		PackageUtils.refreshTaskStatus(app);

		// Button state is set first and then progress visibility, both from the same p.
		setButtonState(app.downloadState, p);
		setDownloadProgress(p);

		// A new click handler on each bind carries the current app and source path.
		downloadButton.setOnClickListener(new DownloadClickListener(getContext(), app, listener, sourcePath));
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		iconView = (ImageView) findViewById(R.id.chess_icon);
		nameView = (TextView) findViewById(R.id.chess_name);
		downloadNumView = (TextView) findViewById(R.id.download_num);
		descView = (TextView) findViewById(R.id.chess_desc);
		downloadingLayout = (RelativeLayout) findViewById(R.id.relative_downloading);
		idleLayout = (RelativeLayout) findViewById(R.id.relative_idle);
		progressSizeView = (TextView) findViewById(R.id.download_progress_size);
		progressHintView = (TextView) findViewById(R.id.download_progress_hint);
		progressBar = (ProgressBar) findViewById(R.id.progressBar_downloading);
		downloadButton = (TextView) findViewById(R.id.download_button);
		// Captured once from the inflated layout, before any state changes the size.
		defaultButtonTextSize = downloadButton.getTextSize();
		tagLayout = (FlowLayout) findViewById(R.id.temp_flow_layout);
	}
}
