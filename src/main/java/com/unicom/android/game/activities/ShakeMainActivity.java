/*
 * Runs the shake-to-win lottery screen on top of the shared state, dialog and registration
 * handling of its base class. onCreate checks for a SIM serial and stored user info. It then
 * either shows an error, starts registration, or calls initContent, which wires the accelerometer
 * to shakeView, binds the counter views and requests the winner list. startLottery submits a draw.
 * Results come back through onPrizeGranted and claimPrize, which either redeem the prize in place
 * or finish with a result code and the prize as the "prizeInfo" extra. Every finish here goes
 * through exitActivity, so the closing animation always plays.
 */
package com.unicom.android.game.activities;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.remoting.api.model.PrizeBase.PrizeType;
import com.unicom.android.game.remoting.api.model.PrizeInfo;

import java.util.Calendar;

import unnamed.ApiClient;
import unnamed.AppPrefs;
import unnamed.DeviceInfo;
import unnamed.ErrorLogCallback;
import unnamed.ListCallback;
import unnamed.PrizeCallback;
import unnamed.PrizeRedeemer;

public class ShakeMainActivity extends ShakeResultActivity{

	/**
	 * Null until initContent runs, so onResume and onPause leave sensors alone on screens that
	 * stopped at the SIM error or at registration.
	 */
	private SensorManager sensorManager;
	private Button myRecordsButton;
	private Button detailButton;
	private TextView pointsView;
	
	private TextView chancesView;
    private TextView levelLabel;
    private ProgressBar levelProgressBar;

    private TextView levelHintView;
    private TextView experienceView;
	private ImageButton deleteButton;
	private ApiClient lotteryApi;
	private PrizeRedeemer prizeHandler;
	/**
	 * Stops shakeView from being registered twice. initContent sets it during onCreate, so the
	 * onResume that follows skips registration; onPause clears it so the next onResume registers
	 * again.
	 */
	private boolean sensorRegistered = false;
	
	/**
	 * Time in milliseconds of the last submitted draw, sent along with that request; 0 until
	 * startLottery submits one.
	 */
	private volatile long lotteryStartTime = 0;

    /**
     * Static accessor for lotteryStartTime of the given activity.
     */
    public static long getLotteryStartTime(ShakeMainActivity activity) {

		return activity.lotteryStartTime;

	}
	
	/** 退出Activity并播放退出动画 */
	private void exitActivity() {
		finish();
		// Called right after finish so the bottom-in, top-out transition replaces the default one.
		overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
	}
	
	/** 显示剩余抽奖次数 */
	private void setChances(long value) {
		// Negative counts display as "0"; for example, a lotteryChance of -1 after an empty draw
		// shows "0".
		if (value >= 0) {
			chancesView.setText(value + "");
		} else {
			chancesView.setText("0");
		}
	}

    private void setLevelHint(String value) {
        // A null or empty hint clears the label instead of showing "null".
        if(TextUtils.isEmpty(value)) {
            value = "";
        }
        levelHintView.setText(value + "");

    }

    /** 显示等级及等级进度 */
	private void setLevel(String value, int percent) {
		// A missing level falls back to 1. For example, "3" shows "L3", while null or "" shows
		// "L1".
		if(TextUtils.isEmpty(value)) {
			value = "1";
		}
		
		levelLabel.setText("L" + value);
		levelProgressBar.setProgress(percent);
	}

    public static void doNothing(){
    }
	/** 显示经验值 */
	private void setExperience(long value) {
		if (value >= 0) {
			this.experienceView.setText(value + "");
		} else {
			this.experienceView.setText("0");
		}
	}
	
	/** 显示积分值 */
	private void setPoints(long value) {
		if (value >= 0) {
			this.pointsView.setText(value + "");
		} else {
			this.pointsView.setText("0");
		}
	}

	@Override
	public final void initContent() {

		// Switches to the content state before the views below are bound.
		showState(3);
        // Each time content is shown, today's day of month is stored and alreadyAlarmDailyShake is
        // set to true.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        AppPrefs.dayOfMonthShake.set(day);
        AppPrefs.alreadyAlarmDailyShake.set(true);

		sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		// 为加速度感应器注册监听器
        shakeView.initialize(this);
		// If getSystemService returns null, registration is skipped here and onResume and onPause
		// skip it too.
		if (sensorManager != null) {
			if (shakeView != null && !sensorRegistered) {
				sensorManager.registerListener(shakeView,
						sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_NORMAL);
				sensorRegistered = true;
			}
		}
		
		findViewById(R.id.page_error_indicator).setVisibility(View.GONE);
		
		myRecordsButton = (Button) this.findViewById(R.id.my_records);
		detailButton = (Button) this.findViewById(R.id.activity_detail);
		pointsView = (TextView) findViewById(R.id.points);
		
		experienceView = (TextView) this.findViewById(R.id.experience);
		levelLabel = (TextView) this.findViewById(R.id.level_label);
        levelHintView =(TextView)this.findViewById(R.id.level_hint);
		chancesView = (TextView)this.findViewById(R.id.lottery_chances);
		levelProgressBar = (ProgressBar)this.findViewById(R.id.progressbar_level);
		deleteButton = (ImageButton)this.findViewById(R.id.btn_delete);
        // Shown again here because showError hides the close button.
        deleteButton.setVisibility(View.VISIBLE);
		// Uses lotteryApi, so onCreate must set it before initContent is reached, whether directly
		// or after registration.
		prizeHandler = new PrizeRedeemer(this, lotteryApi, this);
		myRecordsButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		// The counters come from the user info that was loaded in onCreate or re-read in
		// onSuccess.
		if (activityInfo != null) {
			setExperience(activityInfo.empiric);
			setPoints(activityInfo.score);
			setLevel(activityInfo.level, activityInfo.upgradePercent);
			setChances(activityInfo.lotteryChance);
            setLevelHint(activityInfo.lotteryHint);
		}
		
        // The winner list is requested only after all views are bound; ListCallback receives this
        // activity.
        String requestUrl = lotteryApi.buildPageUrl(5, 1);
        lotteryApi.requestWinnerList(requestUrl, new ListCallback(this), null);
	}

	
	@Override
	public final void onPrizeGranted(PrizeInfo prize) {

		// Re-enables shaking first, since claimPrize disables it before redeeming.
		shakeView.setDisabled(false);
		if (activityInfo != null) {
			setExperience(activityInfo.empiric);
			setPoints(activityInfo.score);
			setLevel(activityInfo.level, activityInfo.upgradePercent);
            setLevelHint(activityInfo.lotteryHint);
			setChances((long)activityInfo.lotteryChance);
		}
		
		// The screen stays open while a shake is still running, when no prize came back, or for
		// experience and points prizes; for those, the refreshed counters are this method's only
		// feedback.
		if (shakeView.isShaking()) {
			return;
		}
		if (prize == null) {
			return;
		}
		if (prize.getType() == PrizeType.EXPERIENCE
				|| prize.getType() == PrizeType.POINTS) {
			return;
		}
		Intent i = new Intent();
		i.putExtra("prizeInfo", prize);
		// Result 2002 hands the granted prize to the caller as the "prizeInfo" extra.
		this.setResult(2002, i);
		this.exitActivity();

	}

	@Override
	public final void onStateChanged(String message, boolean prizeNonEmpty) {

		// Re-enables shaking and shows the message; a non-empty prize also opens the image dialog.
		this.shakeView.setDisabled(false);
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		if (prizeNonEmpty) {
			showImageDialog();
		}

	}
	
	/** 刷新剩余抽奖次数 */
	public final void refreshPoints() {
		if (this.activityInfo != null) {
			// Pushes lotteryChance to the app badge count and to the chances label; the points
			// view is not touched.
			UnicomApp.getInstance().setUpBadgeCount(this.activityInfo.lotteryChance);
			setChances((long)this.activityInfo.lotteryChance);
		}
		
	}

	/** 提交开始抽奖的请求 */
	public final void startLottery() {
		// Clears the previous prize so bindResultViews and claimPrize see no stale prize until a
		// new one is set.
		this.pendingPrize = null;		
		// Without a non-empty id nothing is submitted, and lotteryStartTime keeps its
		// previous value.
		if (activityInfo !=null && activityInfo.id != null && activityInfo.id.length() > 0) {
			// 记录抽奖开始时间
            lotteryStartTime = System.currentTimeMillis();
			// PrizeCallback handles the answer and ErrorLogCallback handles a failed request; both
			// receive this activity.
			lotteryApi.requestPrizeBase(activityInfo.id, lotteryStartTime, new PrizeCallback(this), new ErrorLogCallback(this));
			return;
		}
	}

	/** 处理待领取的奖品 */
	@Override
	public final void claimPrize() {
		// Nothing happens without a pending prize. CHARGE and ENTITY leave with result 2003 and
		// the prize. Any other type is redeemed here with shaking disabled; onPrizeGranted and
		// onStateChanged each re-enable it.
		if (this.pendingPrize != null) {
			PrizeType t = this.pendingPrize.getType();
			if (t == PrizeType.CHARGE || t == PrizeType.ENTITY) {
				Intent i = new Intent();
				i.putExtra("prizeInfo", this.pendingPrize);
				this.setResult(2003, i);
				this.exitActivity();
				return;
			} else {
			    shakeView.setDisabled(true);
				prizeHandler.redeem(this.pendingPrize);
			}
		}
	}
	
	@Override
	public void onClick(View v) {

		// While shaking, every button click is ignored and only the hint is shown.
		if (shakeView != null && shakeView.isShaking()) {
			showShakingHint();
			return;
		}
		
		switch (v.getId()) {
		case R.id.my_records:
			// The caller receives 2000 for records and 2001 for details; btn_delete finishes
			// without setting a result code.
			this.setResult(2000);
			this.exitActivity();
			break;
		case R.id.activity_detail:
			this.setResult(2001);
			this.exitActivity();
			break;
		case R.id.btn_delete:
		    this.exitActivity();
		    break;
		// retry_button belongs to the error view, and showError routes its click here.
		case R.id.retry_button:
		    startRegistration();
		    break;
		}

	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The window is widened to the display width only when that width exceeds 300 pixels;
		// narrower displays keep the layout width.
		Display d = this.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		final int width = d.getWidth();
		if(width > 300) {
			params.width = width;
		}

		this.lotteryApi = UnicomApp.getInstance().getNetworkClient();
		// Without a SIM serial, the SIM warning is shown and onCreate stops before any
		// registration or sensor setup.
		boolean simExists = !TextUtils.isEmpty(DeviceInfo.getSimSerial(this));
		// 显示未配置sim卡提示
		if (!simExists) {
			showError(true);
			return;
		}
		// 加载用户活动信息, 没有则重新注册
		if (!loadActivityInfo()) {
            showError(false);
            startRegistration();
		}else {
			this.initContent();
		}
		
	}


	@Override
	public void onDestroy() {

		super.onDestroy();
		if (shakeView != null) {
			// Cancels shakeView's timer when the activity is destroyed.
			shakeView.cancelTimer();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is always consumed: during a shake it only shows the hint, otherwise it exits with
		// the animation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (shakeView != null && shakeView.isShaking()) {
				showShakingHint();
			} else {
				exitActivity();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}


	@Override
	public void onPause() {

		super.onPause();
		if (sensorManager != null && shakeView!=null) {
			sensorManager.unregisterListener(shakeView);
			sensorRegistered = false;
		}

	}


	@Override
	public void onResume() {

		super.onResume();
		// Repeats the registration from initContent, guarded by sensorRegistered.
		if (sensorManager != null && shakeView!=null && !sensorRegistered) {
				sensorManager.registerListener(shakeView,
						sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_NORMAL);
				sensorRegistered = true;
		}

	}

	
}
