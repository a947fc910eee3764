/*
 * Startup screen that shows a two-page guide on first launch and asks for terms acceptance. It
 * then runs the initialize request and the update check before opening MainActivity. Three flags
 * gate the exit: termsAccepted, initialized and updateChecked. Each completion path sets its flag
 * and calls tryEnterMain, which leaves only once all three are true and three seconds have passed
 * since initData. The package's listener classes read and write these package-private fields to
 * drive the flow.
 */
package com.unicom.android.game.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.unicom.android.actions.ConfigLoader;
import com.unicom.android.actions.FlowIconManager;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.ShortcutHelper;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.MainActivity;
import com.unicom.android.game.R;
import com.unicom.android.game.TermsTipsDialog;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.head.WoGameService;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.CodeTable;
import com.unicom.android.log.ConfigFile;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.log.Logger2;
import com.unicom.android.login.UpdateManager;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.MyScrollLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements
		GestureDetector.OnGestureListener {

	/*** 主程序的版本号 **/
	int versionCode;
	/**
	 * Issues the initialize request and saves the returned configuration; it is created in
	 * initData.
	 */
	ConfigLoader initManager;
	/**
	 * Time of initData, the reference point for the three-second minimum in tryEnterMain.
	 */
	private long startTime;
	private long checkTime;

	PageStateContainer pageStateContainer;
	boolean termsAccepted;
	boolean initialized;
	boolean updateChecked = false;

	// 大图
	ImageView splashImage;
	// First界面
	RelativeLayout firstLayout;
	// TermsTipsDialog对象
	TermsTipsDialog termsDialog;
	// OnClickListener
	View.OnClickListener dialogClickListener;
	// 页面放置容器
	private MyScrollLayout scrollLayout;
	// 设置手势
	private GestureDetector gestureDetector;
	/**
	 * Index of the guide page on screen, set by PageChangeListener and read by onFling.
	 */
	int currentPage = 0;

	/**
	 * Kept between calls, so a parse failure in loadBanner reuses the previously parsed URL.
	 */
	private String bannerUrl;
	private ImageViewLoader imageLoader;

	/**
	 * 更新资源
	 */
	private UpdateManager dataLoader;
	Dialog networkDialog;

	ImageView firstIndicator;
	ImageView secondIndicator;

	/**
	 * These four arrays are indexed by guide page, and each needs pageCount entries.
	 */
	private int[] bootImages = new int[] { R.drawable.boot1, R.drawable.boot2 };
	private String[] guideTitles = new String[] {
			"游戏好不好玩？看个视频呗！",
			"游戏资讯、娱乐八卦、热点话题..."
	};
	private String[] guideIntros = new String[] { "沃游戏视频模块上线啦~",
			"沃游戏话题小组应有尽有！" };
	private int[] guideBackgrounds = new int[] { 0xFF27B7B8, 0xFF92C451 };
	private static int pageCount = 2;
	private List indicators = new ArrayList();

	/**
	 * Builds the click listener shared by the terms dialog's three buttons; TermsDialogInitializer
	 * calls this before reading dialogClickListener.
	 */
	void setTermsListener(final TermsTipsDialog termsDialog) {

		dialogClickListener = new TermsButtonListener(this, termsDialog);
	}

	/**
	 * Parses the banner setting as JSON and loads its banner_url into the splash image. With first
	 * set, the bundled loading picture is shown as a placeholder; without it, the image changes
	 * only when a URL exists. Out-of-memory errors while decoding are caught, and the image is
	 * left as it was.
	 */
	void loadBanner(boolean first) {
		if (destroyed)
			return;
		try {
			imageLoader = ApplicationTool.getInstance().getImageViewLoader();
			try {
				String banner_gif_url = (String) PrefKeys.loadingBanner.get();
				String url = new JSONObject(banner_gif_url).optString(
						"banner_url", "");
				bannerUrl = url;
			} catch (Exception e) {
				if (first)
					try {
						splashImage.setImageResource(R.drawable.loading_pic);
					} catch (OutOfMemoryError e2) {
					}
			}
			if (!TextUtils.isEmpty(bannerUrl)) {
				if (first)
					try {
						splashImage.setImageResource(R.drawable.loading_pic);
					} catch (OutOfMemoryError e) {
					}
				imageLoader.displayImage(this, bannerUrl, splashImage, 0, 0);
			} else if (first)
				try {
					splashImage.setImageResource(R.drawable.loading_pic);
				} catch (OutOfMemoryError e) {
				}

		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	/**
	 * Example with two indicators: index 0 shows both and focuses the first. Index 1 focuses the
	 * second and then, being the last page, hides them all. An index at or past the list size
	 * leaves the images unchanged.
	 */
	void updateIndicators(int index) {
		if (indicators == null) {
			return;
		}
		if (indicators.size() == 0) {
			return;
		}
		int size = indicators.size();
		if (index < size) {
			for (int i = 0; i < size; i++) {
				((ImageView) indicators.get(i)).setVisibility(View.VISIBLE);
				((ImageView) indicators.get(i))
						.setImageResource(R.drawable.vpn_page_indicator_unfocused);
			}
			((ImageView) indicators.get(index))
					.setImageResource(R.drawable.vpn_page_indicator_focused);
		}
		if (index == pageCount - 1) {
			for (int i = 0; i < size; i++) {
				((ImageView) indicators.get(i)).setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Inflates one guide page; index must be below pageCount. Only the last page's button gets a
	 * listener, while earlier pages hide it with INVISIBLE, which keeps its layout space.
	 */
	@SuppressLint("InflateParams")
	private View createGuidePage(int index) {
		View view = LayoutInflater.from(this).inflate(R.layout.boot_cartoon,
				null);
		view.setBackgroundColor(guideBackgrounds[index]);
		ImageView centerImage = (ImageView) view.findViewById(R.id.iv_center);
		try {
			centerImage.setImageResource(bootImages[index]);
		} catch (OutOfMemoryError e) {
		}
		TextView titleView = (TextView) view.findViewById(R.id.tv_title);
		titleView.setText(guideTitles[index]);
		TextView introView = (TextView) view.findViewById(R.id.tv_intro);
		introView.setText(guideIntros[index]);
		Button kaiqi = (Button) view.findViewById(R.id.kaiqi);
		if (index == pageCount - 1) {
			kaiqi.setOnClickListener(new GuideStartListener(this));
		} else {
			kaiqi.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	/**
	 * A channel id listed in CodeTable.singleCodes counts as already done, so it never gets a
	 * shortcut. Otherwise one shortcut is added if none carries the app name, and the preference
	 * is set so later launches skip this.
	 */
	final void createShortcutIfNeeded() {
		boolean autoCreateShortcut = (Boolean) PrefKeys.autoCreateShortcut.get();
		if (CodeTable.singleCodes != null && CodeTable.singleCodes.length > 0) {
			String channelId = (String) PrefKeys.channelId.get();
			int count = CodeTable.singleCodes.length;
			for (int i = 0; i < count; i++) {
				if (channelId.equals(CodeTable.singleCodes[i])) {
					autoCreateShortcut = true;
					break;
				}
			}
		}
		if (!autoCreateShortcut) {
			if (!ShortcutHelper.hasShortcut(this, getString(R.string.app_name))) {
				ShortcutHelper.addShortcut(this);
			}
			PrefKeys.autoCreateShortcut.set(true);
		}
	}

	/**
	 * Creating the detector here enables swipe handling in dispatchTouchEvent, onTouchEvent and
	 * onFling during the guide.
	 */
	private void initGuidePages() {
		gestureDetector = new GestureDetector(this);
		scrollLayout = (MyScrollLayout) this.findViewById(R.id.scrolllayout);
		scrollLayout.SetOnViewChangeListener(new PageChangeListener(this));
		for (int i = 0; i < pageCount; i++) {
			scrollLayout.addView(createGuidePage(i));
		}
		firstIndicator = (ImageView) findViewById(R.id.page_index_iv1);
		secondIndicator = (ImageView) findViewById(R.id.page_index_iv2);
		// Indicators are added in page order, so a list index matches a page index in
		// updateIndicators.
		addIndicator(firstIndicator);
		addIndicator(secondIndicator);
		updateIndicators(0);
	}

	/**
	 * Clearing the detector stops further swipes from reaching onFling once startup continues.
	 */
	final void proceedFromSplash() {
		gestureDetector = null;
		checkTermsAgreed();
	}

	private void checkTermsAgreed() {
		// Without stored acceptance the dialog takes over, and its accept button repeats the steps
		// below through TermsButtonListener.
		boolean got = (Boolean) PrefKeys.bootTermsIsHave.get();
		if (!got) {
			showTermsDialog();
			return;
		}
		termsAccepted = true;
		loadBanner(true);
		createShortcutIfNeeded();
		startDataLoading();
	}

	private void showTermsDialog() {
		termsDialog = new TermsTipsDialog(this);
		termsDialog.setListener(new TermsDialogInitializer(this));
		termsDialog.setOnDismissListener(new DialogDismissListener(this));
		termsDialog.setOnCancelListener(new TermsDialogCancelListener(this));
		termsDialog.show();
	}

	final void openUserAgreement() {
		ActivityLauncher.openRegisterRule(this);
	}

	/**
	 * Uploads pending logs, sends the initialize request and starts the update manager, which
	 * reports through StateChangeListener. Each result later calls tryEnterMain.
	 */
	final void startDataLoading() {
		Logger2.info(SplashActivity.class.getSimpleName(), "startProcessGet");
		onBootDone();
		requestInit();
		dataLoader.init(this);
		dataLoader.setUpdateStateListener(new StateChangeListener(this));
		dataLoader.setState(1);
		pageStateContainer.showLoading();
	}

	/**
	 * Fallback after a bad or empty initialize response. Stored configuration counts as
	 * initialized; otherwise the bundled initialize.json is used if its result is 0. An empty
	 * asset changes nothing, so initialized stays false.
	 */
	final void loadInitialize() {
		String yzctStr = (String) PrefKeys.initialize.get();
		if (TextUtils.isEmpty(yzctStr)) {
			String str = ConfigFile.readAssetText(this, "initialize.json");
			if (!TextUtils.isEmpty(str)) {
				try {
					JSONObject json = new JSONObject(str);
					if (json.optInt("result") == 0) {
						initManager.saveConfig(json, str);
						PrefKeys.yiyuanbao.set("");
						PrefKeys.guanjianzi.set("");
						FlowIconManager.getInstance().init(
								getApplicationContext());
						initialized = true;
						tryEnterMain();
						loadBanner(false);
					} else {
						pageStateContainer.showFailed();
					}
				} catch (Exception e) {
					e.printStackTrace();
					pageStateContainer.showError("未知错误");
				}
			}

		} else {
			initialized = true;
			tryEnterMain();
		}
	}

	Response.Listener initCallback = new InitResponseListener(this);

	/**
	 * Runs once the terms are accepted: events that failed to upload earlier are sent again.
	 */
	public void onBootDone() {
		StatReporter.uploadPendingLogs();
	}

	public void addIndicator(ImageView imageView) {
		indicators.add(imageView);
	}

	protected void requestInit() {
		initManager.requestInitialize(initCallback, errorListener);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector != null)
			gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_boot;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void initData() {
		startTime = System.currentTimeMillis();
		dataLoader = UpdateManager.getInstance();
		initManager = new ConfigLoader(this);
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initTitle() {

	}

	@Override
	protected void initTitleView() {

	}

	@Override
	protected void initView() {
		pageStateContainer = (PageStateContainer) findViewById(R.id.page_state_container);
		splashImage = (ImageView) findViewById(R.id.iv);
		firstLayout = (RelativeLayout) findViewById(R.id.first);
	}

	@Override
	protected void initViewData() {
		pageStateContainer.setBackgroundDrawable(null);
	}

	@Override
	protected void initInternetData() {
		// 获取当前主程序的版本号
		versionCode = DeviceUtil.getVersionCode(this);
		// A stored code above zero means the guide was finished before; only GuideStartListener,
		// onFling and the upgrade branch below store it.
		int got = (Integer) PrefKeys.versionCode.get();
		// 如果版本号大于0，表明不是第一次启动
		if (got > 0) {
			firstLayout.setVisibility(View.GONE);
			// After an upgrade the new code is stored and the guide is still skipped, though
			// showingGuide is set true.
			if (versionCode > got) {
				PrefKeys.versionCode.set(versionCode);
				// 获取程序的版本号
				int version = versionCode;
				proceedFromSplash();
				// 表示当前显示的是引导界面
				showingGuide = true;
			} else {
				proceedFromSplash();
				// 表示当前显示的是不引导界面
				showingGuide = false;
			}
		} else {
			// On first launch the splash image is hidden, and startup waits until the guide is
			// finished.
			splashImage.setVisibility(View.GONE);
			initGuidePages();
			// 表示当前显示的是引导界面
			showingGuide = true;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger2.info("requestCode=" + requestCode + ",resultCode=" + resultCode);
		// Code 32 marks a return from the settings screen. If there is still no network, startup
		// continues anyway as initialized.
		if (requestCode == 32) {
			if (DeviceUtil.isNetworkAvailable(this)) {
				requestInit();
				pageStateContainer.showLoading();
			} else {
				initialized = true;
				tryEnterMain();
			}
		}
	}

	/**
	 * Example: called 1200 ms after initData, delta is 1200, so entry is posted with an 1800 ms
	 * delay; at 3000 ms or later it happens at once. Either way all three flags must be true, or
	 * the call only logs.
	 */
	final void tryEnterMain() {
		checkTime = System.currentTimeMillis();
		int delta = (int) (checkTime - startTime);
		int delay = delta >= 3000 ? 1 : 0;
		Logger2.info(SplashActivity.class.getSimpleName(),
				"isTermsTipsComplete=" + termsAccepted
						+ ",isInitializedoComplete=" + initialized
						+ ",isCheckUpdateComplete=" + updateChecked);
		if (delay != 0) {
			if (termsAccepted && initialized && updateChecked) {
				pageStateContainer.hideLoading();
				startActivity(new Intent(this, MainActivity.class));
				finish();
			}
		} else if (termsAccepted && initialized && updateChecked) {
			new Handler().postDelayed(new DelayedEnterTask(this),
					3000 - delta);
		}
	}

	/**
	 * Set in onDestroy; ErrorResponseListener, StateChangeListener and loadBanner check it to drop
	 * results once the activity is gone.
	 */
	boolean destroyed = false;

	@Override
	protected void onDestroy() {
		Logger2.info("onDestroy");
		super.onDestroy();
		destroyed = true;
		System.gc();
	}

	/**
	 * Shared exit used by the dialogs, the terms exit button and update state 5.
	 */
	@Override
	protected boolean onBackKeyDown() {
		finish();
		return true;
	}

	/**
	 * Chosen by ErrorResponseListener and opened by SettingsDialogListener.
	 */
	Intent settingsIntent = null;

	Response.ErrorListener errorListener = new ErrorResponseListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger2.info("onCreate");
		// The service starts here only if terms were accepted earlier; on first acceptance
		// TermsButtonListener starts it.
		boolean terms = (Boolean) PrefKeys.bootTermsIsHave.get();
		if (terms)
			WoGameService.start(this);
	}

	public static boolean showingGuide = false;

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (gestureDetector != null) {
			// The distance is start minus end, so a left swipe is positive: going from x 400 to x
			// 250 gives 150, above the 120 threshold. Only on the last page does this finish the
			// guide, as GuideStartListener does.
			float x = e1.getX() - e2.getX();
			if (x > 120) {
				if (currentPage == pageCount - 1) {
					PrefKeys.versionCode.set(versionCode);
					firstLayout.setVisibility(View.GONE);
					splashImage.setVisibility(View.VISIBLE);
					proceedFromSplash();
				}
			}
		}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector != null)
			return gestureDetector.onTouchEvent(event);
		else
			return super.onTouchEvent(event);
	}
}
