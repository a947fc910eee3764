/*
 * Builds a centered modal panel with a message and two buttons, and switches its wording and click
 * behavior between six modes. A caller sets the windows with setCurrentFloatWindow and, for the
 * mobile-network mode, setLoadingFloatWindow, then calls update with a MODE_TYPE_ constant. update
 * stores the mode that onClick and dispatchKeyEventPreIme later branch on. Clicks are routed by
 * the fixed button ids, not by their labels, so each mode maps the cancel-id and confirm-id
 * buttons to its own actions: analytics and download events, dismissing windows, opening wireless
 * settings, killing the process, or forwarding to the optional DialogListener.
 */
package com.cyledor.cocosplay.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyledor.cocosplay.CocosPlay;
import com.cyledor.cocosplay.FloatWindow;
import com.cyledor.cocosplay.DrawableFactory;
import com.cyledor.cocosplay.Analytics;
import com.cyledor.cocosplay.DownloadEventSender;
import com.cyledor.cocosplay.protocol.GameModeEnum;
import com.cyledor.cocosplay.utils.Utils;
import com.cyledor.cocosplay.AssetDownloadManager;

public class DialogView extends LinearLayout implements View.OnClickListener {

	/**
	 * Values passed to update and held in dialogMode; dispatchKeyEventPreIme compares against 0
	 * and 1 directly, so the first two constants must keep these values.
	 */
	public static final int MODE_TYPE_GAME_BACK = 0;

	public static final int MODE_TYPE_LOADING_BACK = 1;

	public static final int MODE_TYPE_NETWORK_ERROR = 2;

	public static final int MODE_TYPE_MOBILE_NETWORK = 3;

	public static final int MODE_TYPE_DEMO_ENDED = 4;

	public static final int MODE_TYPE_NETWORK_ERROR_FROM_GAME = 5;

	/**
	 * Fixed ids set on the buttons so onClick can tell them apart whatever text update puts on
	 * them.
	 */
	private static final int BUTTON_ID_CONFIRM = 100;
	private static final int BUTTON_ID_CANCEL = 101;

	/**
	 * Mode set by update; it is 0, MODE_TYPE_GAME_BACK, until update is first called.
	 */
	private int dialogMode;

	private Context context;
	/**
	 * Window holding this view; most actions dismiss it and back presses are handed to it, so it
	 * must be set before the dialog gets clicks or keys.
	 */
	private FloatWindow currentFloatWindow;
	/**
	 * Second window, read only by closeFloatWindows on the mobile-network cancel path; other modes
	 * never touch it.
	 */
	private FloatWindow loadingFloatWindow;
	private TextView messageText;

	private Button confirmButton;
	private Button cancelButton;

	/**
	 * Optional; it hears onCancelClick or onConfirmClick only in the modes that call it, and in
	 * each of them only after that mode's analytics or download events are sent.
	 */
	private DialogListener rightClickListener;
	/**
	 * Last back-key event seen, so the back key is acted on once per change between down and up.
	 */
	private KeyEvent lastKeyEvent;

	public DialogView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	/**
	 * Does not run initViews, so messageText and both buttons stay null when the view is built
	 * this way.
	 */
	public DialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Builds the tree: this transparent full-size layout centers a content panel with 20dp margin
	 * and padding and a 245dp minimum height. Inside it, the message takes the spare height
	 * through its weight of 1, above a row with a 10dp top margin holding two equal-weight
	 * buttons, cancel on the left and confirm on the right, 20dp apart from their 10dp margins.
	 */
	private void initViews() {
		setOrientation(VERTICAL);
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setBackgroundColor(Color.TRANSPARENT);
		setGravity(Gravity.CENTER);
		setLayoutParams(params);

		final int dpSpace = Utils.dip2px(context, 20);

		LinearLayout contentPanel = new LinearLayout(context);
		contentPanel.setGravity(Gravity.CENTER);
		contentPanel.setOrientation(VERTICAL);
		contentPanel.setBackgroundDrawable(DrawableFactory.createDialogBackground(context));
		LayoutParams contentParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		contentParams.setMargins(dpSpace, dpSpace, dpSpace, dpSpace);
		contentPanel.setMinimumHeight(Utils.dip2px(context, 245));
		contentPanel.setPadding(dpSpace, dpSpace, dpSpace, dpSpace);
		contentPanel.setLayoutParams(contentParams);

		messageText = new TextView(context);
		messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
		messageText.setTextColor(Color.BLACK);
		messageText.setGravity(Gravity.CENTER);
		LayoutParams msgParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 1);
		msgParams.gravity = Gravity.CENTER;
		messageText.setLayoutParams(msgParams);
		contentPanel.addView(messageText);

		LinearLayout buttonPanel = new LinearLayout(context);
		buttonPanel.setMinimumHeight(Utils.dip2px(context, 50));
		buttonPanel.setGravity(Gravity.CENTER);
		buttonPanel.setOrientation(HORIZONTAL);

		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		final int dpHalf = Utils.dip2px(context, 10);
		buttonLayoutParams.setMargins(0, dpHalf, 0, 0);
		buttonPanel.setLayoutParams(buttonLayoutParams);

		cancelButton = new Button(context);
		cancelButton.setId(BUTTON_ID_CANCEL);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
		cancelButton.setTextColor(Color.BLACK);
		cancelButton.setText("取消");
		cancelButton.setBackgroundDrawable(DrawableFactory.createCancelButtonBackground(context));
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
		buttonParams.setMargins(0, 0, dpHalf, 0);
		buttonParams.gravity = Gravity.CENTER;
		cancelButton.setLayoutParams(buttonParams);
		cancelButton.setOnClickListener(this);
		cancelButton.setPadding(0, 0, 0, dpHalf / 2);
		buttonPanel.addView(cancelButton);

		confirmButton = new Button(context);
		confirmButton.setId(BUTTON_ID_CONFIRM);
		confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
		confirmButton.setTextColor(Color.WHITE);
		confirmButton.setText("确定");
		confirmButton.setBackgroundDrawable(DrawableFactory.createConfirmButtonBackground(context));
		LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
		confirmParams.setMargins(dpHalf, 0, 0, 0);
		confirmParams.gravity = Gravity.CENTER;
		confirmButton.setLayoutParams(confirmParams);
		confirmButton.setOnClickListener(this);
		confirmButton.setPadding(0, 0, 0, dpHalf / 2);
		buttonPanel.addView(confirmButton);

		contentPanel.addView(buttonPanel);
		addView(contentPanel);
	}

	/**
	 * Used only by the mobile-network cancel; both window fields must be set before this runs.
	 */
	private void closeFloatWindows() {
		currentFloatWindow.dismiss();
		loadingFloatWindow.dismiss();
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity; callers
	 * leave the dialog showing, so it is still there when the user returns.
	 */
	private void openWirelessSettings() {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK
		| Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Uses the text configured in CocosPlay, falling back to the built-in label when that is null
	 * or empty.
	 */
	private String getDemoEndedBtnText() {
		String text = CocosPlay.getDemoEndedDialogBtnText();
		if (TextUtils.isEmpty(text)) {
			text = "前往下载";
		}
		return text;
	}

	/**
	 * Same fallback rule as getDemoEndedBtnText, applied to the message body.
	 */
	private String getDemoEndedContent() {
		String text = CocosPlay.getDemoEndedDialogContent();
		if (TextUtils.isEmpty(text)) {
			text = "试玩结束,请前往应用中心,下载及安装正式游戏.";
		}
		return text;
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& (dialogMode == 0 || dialogMode == 1)) {
			if (lastKeyEvent == null || lastKeyEvent.getAction() != event.getAction()) {
				lastKeyEvent = event;
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					currentFloatWindow.handleBackKey();
				}
			} else {
				return super.dispatchKeyEventPreIme(event);
			}
		}
		return super.dispatchKeyEventPreIme(event);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// In landscape, 100dp padding on each side narrows the panel; in portrait the padding is
		// left unchanged.
		Configuration config = getResources().getConfiguration();
		if(config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 设置左右内边距
			setPadding(Utils.dip2px(context, 100), 0, Utils.dip2px(context, 100), 0);
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == BUTTON_ID_CANCEL) {
			switch (dialogMode) {
			// In this mode update labels the cancel-id button as confirm, so this path is the user
			// confirming exit; listeners and events are notified before killMyProcess is called.
			case MODE_TYPE_GAME_BACK:
				if(CocosPlay.getOnGameExitListener() != null){
					CocosPlay.getOnGameExitListener().onGameExit();
				}
				DownloadEventSender.sendExitEvent(context);
				DownloadEventSender.sendGameResult(context,
						CocosPlay.getRunningGamePackageName(),
						CocosPlay.getGameMode(),
						301);
				Utils.killMyProcess();
				break;
			// Confirmed exit from loading, since the cancel-id button carries the confirm label
			// here; the analytics flag is true, against false on the other button.
			case MODE_TYPE_LOADING_BACK:
				if(CocosPlay.getOnDownloadCancelListener() != null){
					CocosPlay.getOnDownloadCancelListener().onCancel();
				}
				String status = AssetDownloadManager.getDownloadState();
				Analytics.onLoadingExitDialog(CocosPlay.getRunningGamePackageName(), GameModeEnum.from(CocosPlay.getGameMode()), status, true);
				currentFloatWindow.dismiss();
				if(rightClickListener != null){
					rightClickListener.onCancelClick(view);
				}
				break;
			// Labelled retry in this mode; retry is sent with false here and with true in the
			// from-game variant below.
			case MODE_TYPE_NETWORK_ERROR:
				DownloadEventSender.retry(context, false);
				currentFloatWindow.dismiss();
				if(rightClickListener != null){
					rightClickListener.onCancelClick(view);
				}
				break;
			// User declined mobile data: selection 1 is sent, the game exit is announced, and both
			// the dialog and the loading window are closed.
			case MODE_TYPE_MOBILE_NETWORK:
				DownloadEventSender
						.sendMobileNetworkSelection(context, 1);
				if(CocosPlay.getOnGameExitListener() != null){
					CocosPlay.getOnGameExitListener().onGameExit();
				}
				Analytics.onMobileNetworkDialog(CocosPlay.getRunningGamePackageName(),
						GameModeEnum.from(CocosPlay.getGameMode()), false);
				if(rightClickListener != null){
					rightClickListener.onCancelClick(view);
				}
				closeFloatWindows();
				break;
			// Labelled back in this mode; it sends selection 101 and ends the process, as confirm
			// does with 100.
			case MODE_TYPE_DEMO_ENDED:
				DownloadEventSender.sendDemoEndedSelection(context, 101);
				Utils.killMyProcess();
				break;
			case MODE_TYPE_NETWORK_ERROR_FROM_GAME:
				DownloadEventSender.retry(context, true);
				currentFloatWindow.dismiss();
				if(rightClickListener != null){
					rightClickListener.onCancelClick(view);
				}
				break;
			// Unknown modes only close the dialog.
			default:
				currentFloatWindow.dismiss();
			}
		} else if (id == BUTTON_ID_CONFIRM) {
			switch (dialogMode) {
			// Button labelled cancel in this mode: records the choice with false and only closes
			// the dialog, leaving the game running.
			case MODE_TYPE_GAME_BACK:
				Analytics.onGameExitDialog(CocosPlay.getRunningGamePackageName(), GameModeEnum.from(CocosPlay.getGameMode()),
						false);
				currentFloatWindow.dismiss();
				break;
			case MODE_TYPE_LOADING_BACK:
				String status = AssetDownloadManager.getDownloadState();
				Analytics.onLoadingExitDialog(CocosPlay.getRunningGamePackageName(), GameModeEnum.from(CocosPlay.getGameMode()), status, false);
				currentFloatWindow.dismiss();
				break;
			// Opens the system wireless settings and leaves this dialog open.
			case MODE_TYPE_NETWORK_ERROR:
				Analytics.onNetworkErrorDialog(CocosPlay.getRunningGamePackageName(), GameModeEnum.from(CocosPlay.getGameMode()), true);
				openWirelessSettings();
				break;
			// User accepts mobile data: selection 0 is sent and the listener is told before the
			// dialog closes, while the loading window stays up.
			case MODE_TYPE_MOBILE_NETWORK:
				DownloadEventSender
						.sendMobileNetworkSelection(context, 0);
				Analytics.onMobileNetworkDialog(CocosPlay.getRunningGamePackageName(),
						GameModeEnum.from(CocosPlay.getGameMode()),
						true);
				if(rightClickListener != null){
					rightClickListener.onConfirmClick(view);
				}
				currentFloatWindow.dismiss();
				break;
			case MODE_TYPE_DEMO_ENDED:
				DownloadEventSender.sendDemoEndedSelection(context, 100);
				Utils.killMyProcess();
				break;
			case MODE_TYPE_NETWORK_ERROR_FROM_GAME:
				Analytics.onGameNetworkErrorDialog(CocosPlay.getRunningGamePackageName(), GameModeEnum.from(CocosPlay.getGameMode()), true);
				openWirelessSettings();
				break;
			// Unknown modes ignore the confirm button.
			default:
				break;
			}
		}
	}

	public void setCurrentFloatWindow(FloatWindow floatWindow) {
		this.currentFloatWindow = floatWindow;
	}

	public void setLoadingFloatWindow(FloatWindow floatWindow) {
		loadingFloatWindow = floatWindow;
	}

	/**
	 * Replaces any earlier listener; passing null stops forwarding.
	 */
	public void setOnRightClickListener(DialogListener listener) {
		rightClickListener = listener;
	}

	/**
	 * Stores the mode first so later clicks and back presses follow it, then sets the labels and
	 * message. Game-back and loading-back swap the labels so the cancel-id button reads as
	 * confirm, which is why the cancel branch of onClick carries the exit action in those modes.
	 * Unknown types change dialogMode but leave all text as it was.
	 */
	public void update(int type) {
		dialogMode = type;
		switch (dialogMode) {
		case MODE_TYPE_GAME_BACK:
			cancelButton.setText("确定");
			confirmButton.setText("取消");
			messageText.setText("确定退出游戏吗?");
			break;
		case MODE_TYPE_LOADING_BACK:
			cancelButton.setText("确定");
			confirmButton.setText("取消");
			messageText.setText("确定退出加载吗?");
			break;
		case MODE_TYPE_NETWORK_ERROR:
		case MODE_TYPE_NETWORK_ERROR_FROM_GAME:
			messageText.setText("连接异常,请检查网络设置.");
			cancelButton.setText("重试");
			confirmButton.setText("设置");
			break;
		// The button labels are reset here to the constructor's defaults.
		case MODE_TYPE_MOBILE_NETWORK:
			cancelButton.setText("取消");
			confirmButton.setText("确定");
			messageText
					.setText("加载游戏资源会消耗一定的流量,您目前使用的非WIFI网络,请确认是否继续.");
			break;
		// Demo-ended text comes from CocosPlay when set there, with built-in fallbacks.
		case MODE_TYPE_DEMO_ENDED:
			confirmButton.setText(getDemoEndedBtnText());
			cancelButton.setText("返回");
			messageText.setText(getDemoEndedContent());
			break;
		default:
			break;
		}
	}

}
