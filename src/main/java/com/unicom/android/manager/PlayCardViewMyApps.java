/*
 * Renders a row for a downloaded package, showing its icon, name and total size. When the state is
 * success, the action label becomes an install button. onFinishInflate caches the child views and
 * the screen height, and bindItem fills them from a DownloadRecord and attaches click listeners.
 * The more button's listener can call showMoreMenu, which opens a popup with two actions and
 * places it above or below the button depending on the button's height on screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;

public class PlayCardViewMyApps extends RelativeLayout {

	protected ImageView thumbnail;
	protected TextView titleView;
	protected TextView sizeView;
	protected TextView actionHintView; 
	protected Button detailsButton;
	protected Button cancelButton;
	protected ImageView moreButton;
	/**
	 * Read once at inflate time; showMoreMenu compares it with the anchor's on-screen y.
	 */
	private int screenHeight;

	public PlayCardViewMyApps(Context context) {
		this(context, null);
	}

	public PlayCardViewMyApps(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	final void showMoreMenu(View anchor,DownloadRecord record, BaseAdapter adapter ,boolean gone){
		int loc[]=new int[2];
		// loc[1] is the anchor's top edge in screen pixels.
		anchor.getLocationOnScreen(loc);
		int y=loc[1];
		View contentView = LayoutInflater.from(getContext()).inflate(
				R.layout.manager_downloaded_popwindow, null);

		// The final true makes the popup focusable.
		final PopupWindow window = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,true);
		
		TextView openView = (TextView) contentView.findViewById(R.id.tv_open);
		openView.setOnClickListener(new PlayCardActionClickListener(this,record,adapter,window));
		
		TextView uninstallView = (TextView) contentView.findViewById(R.id.tv_uninstalled);
		uninstallView.setOnClickListener(new PlayCardOpenClickListener(this, record, window));
		
		// Measuring first gives openView a measured width, which the horizontal offset below
		// needs.
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		window.setTouchable(true);
		window.setTouchInterceptor(new PlayCardTouchListener(this));
		window.setBackgroundDrawable(getContext().getResources().
				getDrawable(R.drawable.edittext_rect_normal));
		
		// With a 1920 px screen, an anchor at y 1200 leaves 720 px below it, less than 960, so the
		// popup is raised by the anchor's height; at y 500 it drops just below. The x offset is
		// four anchor widths plus the open label's width to the left; a 40 px anchor and a 100 px
		// label give -260.
		if(screenHeight - y < screenHeight/2){
				window.showAsDropDown(anchor, -anchor.getWidth() * 4
						-openView.getMeasuredWidth(),-anchor.getHeight());
		}else{
				window.showAsDropDown(anchor, -anchor.getWidth() * 4-openView.getMeasuredWidth(), 0);
		}
		
	}
	
	/**
	 * Only the success state changes the label, setting tag 0 and the install text. Other states
	 * leave whatever text and tag an earlier bind set on this view.
	 */
	private void setDownloadState(int state) {
		if (state == DownloadStatus.SUCCESS.ordinal()){
			actionHintView.setEnabled(true);
			actionHintView.setTag(Integer.valueOf(0));
			actionHintView.setText("安装");
			actionHintView.setTextColor(getResources().getColor(R.color.download_action_button_blue_normal));
		    actionHintView.setBackgroundResource(R.drawable.selector_download_actionbutton_1);
		}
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
		// The size shown is the record's total byte count, formatted for display.
		sizeView.setText(Formatter.formatFileSize(getContext(), record.progress.totalBytes));
		    
		setDownloadState(record.state);
		// The listeners get the record and adapter now, so a later tap acts on the record bound at
		// this time.
		moreButton.setOnClickListener(new PlayCardClickListener(this, record, adapter, gone));
		actionHintView.setOnClickListener(new PlayCardTagClickListener(this, record, adapter));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		thumbnail = (ImageView) findViewById(R.id.download_item_thumbnail);
		titleView = (TextView) findViewById(R.id.download_item_title);
		sizeView = (TextView) findViewById(R.id.install_package_size);
		actionHintView = (TextView)findViewById(R.id.action_pack_text);
		detailsButton = (Button) findViewById(R.id.download_action_details);
		cancelButton = (Button) findViewById(R.id.download_action_cancel);
		moreButton = (ImageView) findViewById(R.id.img_more_btn);
		
		// Screen height is taken from the default display in pixels.
		screenHeight =  ((WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
	}
}
