/*
 * Base screen that builds its content and runs a fixed chain of setup hooks for subclasses.
 * onCreate removes the title bar, sets the content from a layout id, a supplied view or a
 * placeholder text, and starts account login. It then runs init, whose steps can be cut short by
 * stopInit, and logs how long creation took. The back key is handed to onBackKeyDown, and the
 * onStart/onStop pair switches silent update monitoring on when the whole app leaves the
 * foreground and off when a screen starts.
 */
package com.unicom.android.base;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.unicom.android.login.AccountManager;
import com.unicom.android.log.Logger2;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.downloadextool.SilentUpdateManager;
import com.unicom.android.widget.TopTitleBar;

import java.util.List;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Once stopInit sets this, each step of init that has not yet run is skipped, because every
	 * step checks it first.
	 */
	private boolean mIsStopInit = false;
	/**
	 * Set by lockListener and cleared by releaseLockListener.
	 */
	private boolean mIsLockListener = false;

	public TopTitleBar mTopTitleBar;

	/**
	 * 添加到Activity管理器中
	 */
	protected void addToActivityFinishManager() {
	}

	/** 返回布局fileXML */
	protected abstract int getLayout();

	/** 返回布局View */
	protected abstract View getLayoutView();

	/** 初始化 */
	protected void init() {
		// The steps run in this order: data, title view, title, view, view data, listeners,
		// network data. The flag is checked again before each step, so calling stopInit inside
		// initData stops all six later steps.
		if (!mIsStopInit) {
			// 初始化数据
			initData();
		}
		if (!mIsStopInit) {// 初始化标题控件
			initTitleView();
		}
		if (!mIsStopInit) {// 初始化标题内容
			initTitle();
		}
		if (!mIsStopInit) {// 初始化view
			initView();
		}
		if (!mIsStopInit) {
			// 填充数据
			initViewData();
		}
		if (!mIsStopInit) {// 初始化监听器
			initListener();
		}
		if (!mIsStopInit) {
			// 加载网络数据
			initInternetData();
		}
	}

	/** 初始化数据 */
	protected abstract void initData();

	/** 初始化标题控件 */
	protected abstract void initTitleView();

	/** 初始化标题内容 */
	protected abstract void initTitle();

	/** 初始化view */
	protected abstract void initView();

	/** 初始化监听器 */
	protected abstract void initListener();

	/** 填充数据 */
	protected abstract void initViewData();

	/** 加载网络数据 */
	protected abstract void initInternetData();

	/** 返回键事件的处理，若return false 则不处理该事件 */
	protected abstract boolean onBackKeyDown();

	protected void lockListener() {
		mIsLockListener = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		long startTime = System.currentTimeMillis();
		// requestWindowFeature has to come before any setContentView call, or Android throws, so
		// this must stay first.
		setNoTitle();
		// A layout id of 0 means none, so getLayoutView is tried next. If both are missing, a text
		// view reading "没有设置布局" is shown instead.
		if (getLayout() != 0) {
			setContentView(getLayout());
		} else if (getLayoutView() != null) {
			setContentView(getLayoutView());
		} else {
			TextView textView = new TextView(this);
			textView.setText("没有设置布局");
			setContentView(textView);
		}
		
		//判断是否是从通知条进来的
        boolean isFromNotifaction= this.getIntent().getBooleanExtra("INTENT_KEY_IS_PUSH",false);
        
        // The push flag comes from the intent extra "INTENT_KEY_IS_PUSH" and is false when the
        // extra is absent. Login starts before addToActivityFinishManager and init.
        AccountManager.getInstance(this.getApplicationContext()).initAndLogin(isFromNotifaction);

		// This hook is empty by default and is paired with removeFromActivityFinishManager in
		// onDestroy.
		addToActivityFinishManager();
        
        init();
        
        // With a start of 1000 and a finish of 1180, the log reads "oncreate time=180".
        long finishTime = System.currentTimeMillis();
        Logger2.info(getClass().getSimpleName(), "oncreate time="
				+ (finishTime - startTime));
	}

	@Override
	protected void onDestroy() {
		removeFromActivityFinishManager();
		super.onDestroy();
	}

	/**
	 * 从Activity管理器中移除
	 */
	protected void removeFromActivityFinishManager() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For the back key super.onKeyDown is never called, so only the subclass's return value
		// decides whether the event counts as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return onBackKeyDown();
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void openActivity(Class cls) {
		openActivity(cls, null);
	}

	/**
	 * A null bundle starts an explicit intent with no extras.
	 */
	protected void openActivity(Class cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		this.startActivity(intent);
	}

	protected void openActivity(String action) {
		openActivity(action, null);
	}
	
	/**
	 * This builds an implicit intent from the action alone, so startActivity throws
	 * ActivityNotFoundException if nothing resolves it.
	 */
	protected void openActivity(String action, Bundle bundle) {
		Intent intent;
		intent = new Intent(action);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		this.startActivity(intent);
	
       
	}

	protected void releaseLockListener() {
		mIsLockListener = false;
	}

	protected void setFullScreen() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	protected void setNoTitle() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	protected void stopInit() {
		this.mIsStopInit = true;
	}
	/**
	 * 判断app是否在前台运行
	 * 
	 * @param ctx
	 * @return 是否在前台
	 */
	public static boolean isAppRunning(Context ctx) {
		// Finds the process whose name equals the package name. It counts as foreground unless its
		// importance is IMPORTANCE_BACKGROUND or 130, so an importance of 100 returns true. If no
		// process matches, it returns false.
		ActivityManager am = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
		for (RunningAppProcessInfo runningAppProcessInfo : procInfos) {
			if (runningAppProcessInfo.processName.equals(ctx.getPackageName())) {

				if (runningAppProcessInfo.importance != RunningAppProcessInfo.IMPORTANCE_BACKGROUND
						&& runningAppProcessInfo.importance != 130) {
					Logger2.warn("BaseActivity", "前台"
							+ runningAppProcessInfo.processName
							+ ",importance="
									+ runningAppProcessInfo.importance);
					return true;
				} else {
					Logger2.warn("BaseActivity", "后台"
							+ runningAppProcessInfo.processName
							+ ",importance="
									+ runningAppProcessInfo.importance);
					return false;
				}
			}
		}
		Log.i("BaseActivity", "后台2");
		return false;
	}
	public static boolean isAppRunning2(Context ctx) {
		ActivityManager am = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Checks only the top activity of the single most recent task.
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		return cn.getPackageName().equals(ctx.getPackageName());
	}
   /**
    * Set in onStop when the app is no longer in the foreground, and cleared in onRestart once it
    * is in the foreground again.
    */
   private boolean mIsHome;

	
	@Override
		protected void onRestart() {
			super.onRestart();
			if(mIsHome&&isAppRunning(this)){
				mIsHome=false;
			}
			}
		
		@Override
		protected void onStop() {
			super.onStop();
			// This acts only when the whole app has left the foreground, not merely this screen,
			// and monitoring starts only when the bootTermsIsHave preference is true.
			if (!isAppRunning(this)) {
				mIsHome = true;
				Log.d("onStop", "mIsHome");
				boolean isOk = (Boolean) PrefKeys.bootTermsIsHave.getValue();
				if (isOk)
					SilentUpdateManager.getInstance().startMonitoring();
			}
		}
		@Override
		protected void onStart() {
				super.onStart();
				// Any screen that starts stops monitoring again, under the same preference check
				// as onStop.
				boolean isOk = (Boolean) PrefKeys.bootTermsIsHave.getValue();
				if (isOk)
					SilentUpdateManager.getInstance().stopMonitoring();
				}

}
