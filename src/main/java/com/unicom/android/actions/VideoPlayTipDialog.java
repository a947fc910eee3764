/*
 * Warns before video playback over mobile data, with text and buttons chosen by a tip type.
 * showIfNeeded sets the static tipType from the caller's value and from the network, login,
 * membership and VPN state. It then either runs the caller's listener at once or shows the dialog,
 * and onCreate reads the same tipType to build the text and buttons. The static confirmed flag
 * records whether playback was allowed: the constructor clears it, and it is set whenever the
 * listener is run on a skip path or by ContinueWatchListener.
 */
package com.unicom.android.actions;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.log.NetworkUtils;
import com.solnevex.android.tool.Tool;
import com.solnevex.android.tool.VPNTool;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoPlayTipDialog extends Dialog {
	TextView titleView;
	TextView contentView;
	CheckBox agreeCheckBox;
	Button leftButton;
	Button rightButton;
	private Context context;
	private Resources resources;
	View.OnClickListener listener;
	boolean firstShow = true;
	/**
	 * Shared by all instances: it starts as the caller's ttype and is raised to 2 for a Unicom
	 * SIM, 3 when also logged in, 4 when also a member and 5 when the VPN status is also 2.
	 */
	private static int tipType = 1;
	/**
	 * Public and static, so there is one flag for the whole process; each new dialog resets it to
	 * false and the allow paths set it to true.
	 */
	public static boolean confirmed = false;
	
	public static int getTipType(){
		return tipType;
	}

	public VideoPlayTipDialog(Context context, View.OnClickListener listener) {
		super(context, R.style.banner_dialog);
		this.context = context;
		resources = this.context.getResources();
		this.listener =listener;
		resetState();
	}
	
	
	public static VideoPlayTipDialog create(Context context,
			View.OnClickListener listener) {
		VideoPlayTipDialog downloadTipDialog = new VideoPlayTipDialog(context,
				listener);
		return downloadTipDialog;
	}
	
	
	  /**
	   * Same fixed-width yyMMdd formatting as in DownloadTipDialog; the skip test below depends on
	   * these strings comparing in date order.
	   */
	  @SuppressLint("SimpleDateFormat")
	   public static String formatDate(long timestamp){
		    SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
		    return sdf.format(new Date(timestamp));
	   }
		
	
	public static void showIfNeeded(Context context,
			View.OnClickListener listener,int ttype) {
		tipType = ttype;
		// On Wi-Fi the tip is skipped whatever the SIM or settings are; confirmed is set only when
		// there is a listener to run.
		if (Tool.isWifiAvailable(context)) {
			if (listener != null) {
				confirmed = true;
				listener.onClick(null);
			}
		} else {
			// Non-Unicom SIMs keep the caller's tipType and go straight to the opt-out test.
			if (NetworkUtils.isUnicomSim(context)) {
				tipType = 2;
				if (((Boolean) PrefKeys.loginState.get()).booleanValue()) {
					tipType = 3;
					if (((Boolean) PrefKeys.isMember.get()).booleanValue()) {
						tipType = 4;
						// free-traffic switch already on: play without asking
						if (VPNTool.getInstance(context).getVpnStatusForMain() == 2) {
							tipType = 5;
							if (listener != null) {
								confirmed = true;
								listener.onClick(null);
							}
							return;
						}
					}
				}
			}
			// skip the tip if the same user asked not to be reminded today
			if (((Boolean) PrefKeys.videoPlayTipFlag.get()).booleanValue()
					&& ((String) PrefKeys.userId.get())
							.equals(PrefKeys.videoPlayTipUserId.get())
					&& formatDate(System.currentTimeMillis()).compareTo(
							(String) PrefKeys.videoPlayTipTime.get()) <= 0) {
				if (listener != null) {
					confirmed = true;
					listener.onClick(null);
				}
			} else {
				// Shown when the opt-out is off, belongs to another user, or its saved day is
				// before today; the listener then waits for the continue button.
				VideoPlayTipDialog tipDialog = create(context,
						listener);
				tipDialog.show();
			}
		}
	}

	/**
	 * Called from the constructor, so confirmed stays false while a new dialog is pending, until
	 * ContinueWatchListener sets it.
	 */
	private void resetState() {
		confirmed = false;
	}
    
	
	
	private void bindViews() {
		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.textview);
		leftButton = (Button) findViewById(R.id.btnleft);
		rightButton = (Button) findViewById(R.id.btnright);
		agreeCheckBox = (CheckBox) findViewById(R.id.checkbox);
	}
	
	private void setupText(){
		// Type 5 and any other value fall to the default case and keep the layout's text;
		// showIfNeeded returns before creating a dialog for type 5.
		switch(tipType){
		case 1:
			contentView.setText(buildPlainText());
			break;
		case 2:
			contentView.setText(buildTextWithOrderLinks());
			break;
		case 3:
			contentView.setText(buildTextWithOrderLink());
			break;
		case 4:
			contentView.setText(buildTextOpenSwitch());
			break;
		default:break;
		}
		// Required for the LinkSpan links in types 2 and 3 to receive clicks.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	private void setupButtons(){
		// Types 1 to 3 put a grey cancel-watching button on the left, and type 4 an orange
		// open-switch button; the default case leaves the left button as laid out.
		switch(tipType){
		case 1:
			leftButton.setText("取消观看");
			leftButton.setTextColor(resources.getColor(R.color.btn_gray_normal));
			leftButton.setOnClickListener(new WatchCancelListenerMode1(this));
			break;
		case 2:
			leftButton.setText("取消观看");
			leftButton.setTextColor(resources.getColor(R.color.btn_gray_normal));
			leftButton.setOnClickListener(new WatchCancelListenerMode2(this));
			break;
		case 3:
			leftButton.setText("取消观看");
			leftButton.setTextColor(resources.getColor(R.color.btn_gray_normal));
			leftButton.setOnClickListener(new WatchCancelListenerMode3(this));
			break;
		case 4:
			leftButton.setText("打开流量开关");
			leftButton.setTextColor(resources.getColor(R.color.orange_btn_up));
			leftButton.setOnClickListener(new OpenTrafficSwitchListener(this));
			break;
		default:break;
		}
		// The right button is the same for every type and is the only control in the dialog that
		// runs the caller's listener.
		rightButton.setText("继续观看");
		rightButton.setOnClickListener(new ContinueWatchListener(this));
		// Starts unticked on every show, so the opt-out has to be ticked again each time; no
		// change listener is attached here, and the value is read when continue is clicked.
		agreeCheckBox.setChecked(false);
	}
	
	private SpannableString buildPlainText(){
		SpannableString ss = new SpannableString("    您当前正在使用手机网络，观看视频将产生流量消耗。");
		return ss;
	}
	
	private SpannableString buildTextWithOrderLinks(){
		View.OnClickListener orderDialogListener = new OrderDialogListener(this);
		View.OnClickListener openTrafficSwitchListener = new OpenTrafficSwitchListener2(this);
		String fullText = "    您当前正在使用手机网络，观看视频将产生流量消耗。推荐您订购沃游戏流量畅玩包，每月仅需9元即可畅享6G超大流量！\n\n"
				+ "已订购用户请先" + "登录" + "\n\n" + "未订购用户请点我" + "一键订购";
		SpannableString ss = new SpannableString(fullText);
		// the login link covers "登录\n\n"
		int textEnd = ("    您当前正在使用手机网络，观看视频将产生流量消耗。推荐您订购沃游戏流量畅玩包，每月仅需9元即可畅享6G超大流量！\n\n"
				+ "已订购用户请先").length();
		// linkEnd is textEnd + 4: the two characters of the login word plus the two newline
		// characters.
		int linkEnd = textEnd + ("登录" + "\n\n").length();
		ss.setSpan(new LinkSpan(this, orderDialogListener), textEnd, linkEnd,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The colour span uses the same range, so the clickable part is exactly the coloured part.
		ss.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(R.color.orange_btn_up)), textEnd,
				linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The second link starts after everything up to the lead-in phrase and runs to the end of
		// the text, covering only the four-character order phrase.
		int textEnd2 = ("    您当前正在使用手机网络，观看视频将产生流量消耗。推荐您订购沃游戏流量畅玩包，每月仅需9元即可畅享6G超大流量！\n\n"
				+ "已订购用户请先" + "登录" + "\n\n" + "未订购用户请点我").length();
		int linkEnd2 = fullText.length();
		ss.setSpan(new LinkSpan(this, openTrafficSwitchListener), textEnd2,
				linkEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(R.color.orange_btn_up)),
				textEnd2, linkEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}
	
	private SpannableString buildTextWithOrderLink(){
		View.OnClickListener openTrafficSwitchListener = new OpenTrafficSwitchListener3(this);
		String fullText = "    您当前正在使用手机网络，观看视频将产生流量消耗。推荐您订购沃游戏流量畅玩包，每月仅需9元即可畅享6G超大流量！\n\n"
				+ "请点我 " + "一键订购";
		SpannableString ss = new SpannableString(fullText);
		// Here the lead-in ends with a space; the space is counted in textEnd2, so the link covers
		// only the order phrase.
		int textEnd2 = ("    您当前正在使用手机网络，观看视频将产生流量消耗。推荐您订购沃游戏流量畅玩包，每月仅需9元即可畅享6G超大流量！\n\n"
				+ "请点我 ").length();
		int linkEnd2 = fullText.length();
		ss.setSpan(new LinkSpan(this, openTrafficSwitchListener), textEnd2,
				linkEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(R.color.orange_btn_up)),
				textEnd2, linkEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}
	
	private SpannableString buildTextOpenSwitch(){
		SpannableString ss = new SpannableString("    您当前正在使用手机网络，观看视频将产生流量消耗。\n\n您已订购沃游戏流量畅玩包，请打开免流量开关，开启后即可免流量观看视频。");
		return ss;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_videoplay_tip);
		// The layout comes before binding, and binding before the text and button setup, because
		// those read the bound fields.
		bindViews();
		setupText();
		setupButtons();
		StatReporter.reportPageShow(StatConstants.TRAFFIC_TIP_SHOW,new String[0]);
	}

}
