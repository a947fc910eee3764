/*
 * Warns before a download over mobile data and lets the user continue, go to the order screen or
 * log in. showIfNeeded decides whether to show the dialog; when it skips, it calls the given
 * listener straight away with a null view, so that listener acts as the go-ahead whether or not
 * the dialog appears. Once shown, onCreate inflates the layout, binds the views, builds the text
 * and wires the three listener classes, which read this dialog's package-private fields.
 */
package com.unicom.android.actions;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.log.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadTipDialog extends Dialog {
	TextView titleView;
	TextView contentView;
	CheckBox agreeCheckBox;
	Button leftButton;
	Button rightButton;
	View.OnClickListener listener;
	/**
	 * Lets DownloadCheckedListener skip reporting the first checkbox change, which can be the
	 * programmatic restore in setupListeners.
	 */
	boolean firstShow = true;

	public DownloadTipDialog(Context context, View.OnClickListener listener) {
		super(context, R.style.banner_dialog);
		this.listener =listener;
		init();
	}
	
	public static DownloadTipDialog create(Context context,
			View.OnClickListener listener) {
		DownloadTipDialog downloadTipDialog = new DownloadTipDialog(context,
				listener);
		return downloadTipDialog;
	}
	
	  /**
	   * Year, month and day are fixed-width and run from largest to smallest, so these strings
	   * sort in date order, and showIfNeeded relies on that when it compares them as strings.
	   */
	  @SuppressLint("SimpleDateFormat")
	   public static String formatDate(long timestamp){
		    SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
		    return sdf.format(new Date(timestamp));
		   }
	
	private void init() {
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.textview);
		leftButton = (Button) findViewById(R.id.btnleft);
		rightButton = (Button) findViewById(R.id.btnright);
		agreeCheckBox = (CheckBox) findViewById(R.id.checkbox);
	}
	
	public static void showIfNeeded(Context context, View.OnClickListener listener) {
		// Wi-Fi or a non-Unicom SIM means no traffic warning is needed, so the download goes ahead
		// at once.
		if ((DeviceUtil.isWifiConnected(context)) || (!NetworkUtils.isUnicomSim(context))){
			if (listener != null)
			    listener.onClick(null);
			return;
		}
		// A logged-in member also skips the tip.
		if ((((Boolean) PrefKeys.loginState.get()).booleanValue()) && (((Boolean) PrefKeys.isMember.get()).booleanValue())){
			if (listener != null)
			    listener.onClick(null);
			return;
		}
		
		// the user asked not to be reminded today
		if ((((Boolean) PrefKeys.downloadTipFlag.get()).booleanValue()) && (formatDate(System.currentTimeMillis()).compareTo(((String) PrefKeys.downloadTipTime.get())) <= 0)){
			if (listener != null)
			    listener.onClick(null);
			return;
		}
		
		// Reached only when no skip rule applied; the listener then runs later, from the continue
		// button.
		DownloadTipDialog tipDialog = DownloadTipDialog.create(context,listener);
		tipDialog.show();
	}

	private void setupText() {
		contentView.setText(buildText());
		// LinkMovementMethod is what lets the login span receive clicks; without it the text is
		// not clickable.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void setupListeners() {
		leftButton.setOnClickListener(new DownloadCancelListener(this));
		rightButton.setOnClickListener(new DownloadContinueListener(this));
		// The change listener is attached before the saved flag is restored, so a restore that
		// changes the box's state goes through DownloadCheckedListener and rewrites the stored
		// date.
		agreeCheckBox.setOnCheckedChangeListener(new DownloadCheckedListener(this));
		agreeCheckBox.setChecked(((Boolean) PrefKeys.downloadTipFlag.get())
				.booleanValue());
	}

	private SpannableString buildText() {
		DialogLinkSpan color;
		// Logged-in users get the text without the login line or its link.
		if (((Boolean) PrefKeys.loginState.get()).booleanValue()) {
			String str = "    您当前正在使用手机网络，下载将产生流量消耗。推荐您订购沃游戏流量畅玩包，每月仅需9元即可畅享6G超大流量，海量游戏随心畅玩！";
			SpannableString spannableString = new SpannableString(str);
			return spannableString;
		}

		String str = "    您当前正在使用手机网络，下载将产生流量消耗。推荐您订购沃游戏流量畅玩包，每月仅需9元即可畅享6G超大流量，海量游戏随心畅玩！"
				+ "\n\n"
				+ "    已订购沃游戏畅玩包的用户请先"
				+ "登录";
		SpannableString spannableString = new SpannableString(str);
		color = new DialogLinkSpan(this,new ConfirmClickListener(this));
		// only "登录" is clickable
		int index = "    您当前正在使用手机网络，下载将产生流量消耗。推荐您订购沃游戏流量畅玩包，每月仅需9元即可畅享6G超大流量，海量游戏随心畅玩！"
				.length() + "\n\n".length() + "    已订购沃游戏畅玩包的用户请先"
				.length();
		// index is the sum of the lengths of the first paragraph, the two newlines and the
		// lead-in, so the span covers exactly the two characters of the login word; editing any of
		// those strings requires the same edit in the index sum.
		spannableString.setSpan(color, index, index + "登录".length(), 33);
		return spannableString;

	}
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.dialogdownloadtip);
	   // Views exist only after setContentView, and the text and listener setup read the fields
	   // bound here, so this order must hold.
	   bindViews();
	   setupText();
	   setupListeners();
	   StatReporter.reportPageShow(StatConstants.TRAFFIC_TIP_SHOW,new String[0]);
	}

}
