/*
 * Main screen of the app: it owns a NavigationManager whose back stack of NavigationState entries
 * decides which page fragment is shown, and it routes the action intents it knows to pages. The
 * static create...Intent factories build explicit intents that carry an action plus "unipush" or
 * "id"/"name" extras, and handleIntentAction reads those same keys back. handleIntentAction runs
 * in two cases: when onMenuOpenChanged reports an open menu and no saved stack was restored, or at
 * once on a new intent while the activity is not stopped. The back stack travels through the saved
 * Bundle under "nm_state". The shake screen is launched for result with request 1000, and its
 * result codes pick the next page.
 */
package com.unicom.android.game.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.layout.UnicomActionBar;
import com.unicom.android.game.layout.UnicomMenu;
import com.unicom.android.game.navigationmanager.NavigationState;
import com.unicom.android.game.packagemanager.PackageInfoCache;
import com.unicom.android.game.plus.PlusMenu;
import com.unicom.android.game.remoting.api.model.CoverInfo;
import com.unicom.android.game.remoting.api.model.CoverInfo.CoverType;
import com.unicom.android.game.remoting.api.model.PrizeBase;
import com.unicom.android.game.remoting.api.model.PrizeInfo;
import com.unicom.msg.unipush.UnipushInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AppDetailPagerFragment;
import unnamed.AppFlags;
import unnamed.AppPrefs;
import unnamed.DetailFragment;
import unnamed.DownloadQueue;
import unnamed.DownloadQueue2;
import unnamed.DownloadManagementFragment;
import unnamed.FragmentHost;
import unnamed.GameListFragment2;
import unnamed.ImageLoader;
import unnamed.ListCallback2;
import unnamed.ListenerList;
import unnamed.LoadingHideCallback;
import unnamed.LoginListener;
import unnamed.Logger;
import unnamed.MainActivityClickListener;
import unnamed.MainActivityStateListener;
import unnamed.MainActivityTask;
import unnamed.MenuItemHolder;
import unnamed.NavigationManager;
import unnamed.NetworkChecker;
import unnamed.PushHandler;
import unnamed.SelfUpdateErrorListener;
import unnamed.SelfUpdateSuccessListener;
import unnamed.SelfUpdateTask;
import unnamed.UserInfo;

public class MainActivity extends AuthenticatedActivity implements
		LoginListener, Handler.Callback, FragmentHost {
	/**
	 * Bundle from onCreate, kept until onMenuOpenChanged restores the back stack from it and
	 * clears it; while it is still non-null, onSaveInstanceState copies it forward as is, so an
	 * unrestored stack survives another save.
	 */
	private Bundle savedState;

	/**
	 * Tab index saved under "last_shown_tab"; onActivityResult sets it to 2 before opening a
	 * subject.
	 */
	private int currentTab;
	/**
	 * Only carried through the saved Bundle here: restored in onCreate and written back in
	 * onSaveInstanceState.
	 */
	private int lastShownErrorHash;
	private UnicomActionBar actionBar;

	private NavigationManager pageNavigator;
	private PushHandler pushHandler;
	private int savedSequenceNumber;
	private UnicomMenu menu;
	private View menuRect;
	private Handler handler;
	/**
	 * True for two seconds after a first back press with nothing left to go back to; a second
	 * press in that window finishes the activity.
	 */
	private boolean exitPending;

	private View plusLayer;
	/**
	 * Set once the shake screen has been launched or a VIEW_ACTIVITY intent handled; in this class
	 * it is only reset in onCreate, so showShakeDialog launches at most once per activity
	 * instance.
	 */
	private boolean shakeShown;
	private PlusMenu plusMenu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		savedState = savedInstanceState;
		currentTab = 0;
		// -1 means no sequence number has been recorded since the last onStop, so onStop reads the
		// current one instead.
		savedSequenceNumber = -1;

		pushHandler = UnicomApp.getInstance().getPushHandler();
		pageNavigator = new NavigationManager(this);
		pageNavigator.attachActivity(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Setup the FrameLayout background and the listeners
		plusLayer = findViewById(R.id.plus_layer);
		plusMenu = (PlusMenu) this.findViewById(R.id.plus_menu);
		plusMenu.setActivity(this);
		plusLayer
				.setOnClickListener(new MainActivityClickListener(this));
		// Plus menu entries carry ids 1 to 3 with their label and icon; the
		// MainActivityStateListener set below receives the menu events.
		List<MenuItemHolder> items = new ArrayList<MenuItemHolder>();
		items.add(new MenuItemHolder(1,
				R.string.tabbed_hot_recommendations,
				R.drawable.plus_game_highlight));
		items.add(new MenuItemHolder(2, R.string.sharkandshark,
				R.drawable.plus_shake_highlight));
		items.add(new MenuItemHolder(3,
				R.string.plus_new_activity,
				R.drawable.plus_activity_highlight));
		plusMenu.addItems(items);
		plusMenu.setMenuListener(new MainActivityStateListener(this));
		shakeShown = false;

		// Grab the handler to the current message queue to
		// post messages to the UI.
		handler = new Handler(this);

		// A fresh start opens game menu 0; after recreation only the tab and error hash come back
		// here, and the back stack is restored later in onMenuOpenChanged.
		if (savedInstanceState == null) {
			pageNavigator.openGameMenu(0);
		} else {
			currentTab = savedInstanceState.getInt("last_shown_tab");
			lastShownErrorHash = savedInstanceState
					.getInt("last_shown_error_hash");
		}

		actionBar = (UnicomActionBar) this.findViewById(R.id.action_bar);
		actionBar.init(pageNavigator, this);

		// DFE Self-Update
		SelfUpdateTask autoUpdater = UnicomApp.getInstance().getSelfUpdateTask();
		// When a self-update is already queued (checking set), no second request is made;
		// otherwise the request passes the local version, with success and error listeners that
		// both receive the task.
		if (autoUpdater.checking) {
			Logger.debug("Skipping DFE self-update check as there is an update already queued.");
		} else {
			autoUpdater.updateListener.requestCategoryList(
					autoUpdater.localVersion, 
					new SelfUpdateSuccessListener(
							autoUpdater, this), 
					new SelfUpdateErrorListener(autoUpdater));
		}

		// Key presses that nothing else handles start a local search.
		this.setDefaultKeyMode(DEFAULT_KEYS_SEARCH_LOCAL);

		// Registered as the app's login listener, so a successful login calls onSuccess and may
		// open the shake screen.
		UnicomApp.getInstance().setLoginListener(this);

		// Run the startup task one second later.
		handler.postDelayed(new MainActivityTask(this), 1000L);

		menu = ((UnicomMenu) findViewById(R.id.menu_group));
		menu.setup(this, pageNavigator);
		menuRect = findViewById(R.id.menu_rect);
		// The params object is changed in place during onCreate, before the first layout, so the
		// rectangle takes the menu's getOtherPackHeight as its height.
		LayoutParams params = menuRect.getLayoutParams();
		params.height = menu.getOtherPackHeight();

	}

	/*
	 * Override methods from parent class
	 */
	@Override
	public final void onMenuOpenChanged(boolean opened) {
		// Restore the NavigationManager from saved state.
		if (savedState != null) {
			NavigationManager pageNavigator2 = pageNavigator;
			List<NavigationState> stateList = savedState
					.getParcelableArrayList("nm_state");
			boolean restored;
			// Restoring needs both a non-empty saved list and an existing current fragment; the
			// states are pushed onto the back stack in saved order, then the current fragment
			// refreshes.
			if (stateList != null && stateList.size() != 0
					&& pageNavigator2.getCurrentFragment() != null) {
				for (NavigationState state : stateList) {
					pageNavigator2.backStack.push(state);
				}
				pageNavigator2.getCurrentFragment().refresh();
				restored = true;
			} else {
				restored = false;
			}
			// After a restore, savedState is dropped and this call returns without handling the
			// intent; with no restore, savedState stays set and the intent action is handled when
			// opened is true.
			if (restored) {
				savedState = null;
				return;
			}
		}
		if (opened) {
			handleIntentAction();
		}
	}

	@Override
	public void onBackPressed() {
		// Falls through to the default back behaviour only when the navigator has no earlier page
		// to return to.
		if (!pageNavigator.goBack()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// Drops the navigator's reference to this activity before the event tracker is told of the
		// destroy.
		pageNavigator.activity = null;

		UnicomApp.getInstance().getEventTracker().onDestroy();

		super.onDestroy();
	}

	// Back button pressed.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back press order: while the action bar reports back enabled, a shaking toast is shown
		// and the key is consumed; next the navigator gets to go back; only with nothing left does
		// the exit confirmation run. Example: a press at 0 ms sets exitPending and queues message
		// 0 for 2000 ms; a press at 1500 ms finishes, while a press at 2500 ms finds the flag
		// cleared by handleMessage and asks again.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (actionBar.isBackEnabled()) {
				Toast.makeText(this, R.string.shaking, Toast.LENGTH_SHORT).show();
				return true;
			}

			if (pageNavigator.goBack()) {
				return false;
			}

			if (!exitPending) {
				exitPending = true;
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(
								R.string.confirm_exit), 0).show();
				handler.sendEmptyMessageDelayed(0, 2000L);
			} else {
				finish();
			}
		}

		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Recorded here so onStop trims the cache from the request sequence number reached when it
		// was paused.
		savedSequenceNumber = UnicomApp.getInstance().getSequenceNumber();
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		// Replaces the stored intent first, since handleIntentAction reads getIntent. A stopped
		// activity clears the inherited stopped flag and leaves the intent to the parent; a
		// visible one handles the action at once and passes the intent to handleNewIntent.
		setIntent(newIntent);
		if (stopped) {
			stopped = false;
			super.onNewIntent(newIntent);
		} else {
			handleIntentAction();
			handleNewIntent(newIntent);
		}

	}

	@Override
	public boolean handleMessage(Message msg) {
		// Every message clears the exit flag; the only one sent in this class is the delayed 0
		// from onKeyDown.
		exitPending = false;
		return false;
	}

	// Save the current NavigationManager state.
	@Override
	protected void onSaveInstanceState(Bundle outState) {

		// If we have a pre-existing saved state, use that.
		if (savedState != null) {
			outState.putAll(savedState);
		} else {
			NavigationManager pageNavigator2 = pageNavigator;

			// Only a non-empty back stack is saved; it is copied into an ArrayList so the Bundle
			// holds it as a parcelable list for onMenuOpenChanged.
			if (pageNavigator2.backStack != null && !pageNavigator2.backStack.isEmpty()) {
				outState.putParcelableArrayList("nm_state",
						new ArrayList<NavigationState>(pageNavigator2.backStack));
			}
		}

		outState.putInt("last_shown_tab", currentTab);
		outState.putInt("last_shown_error_hash",
				lastShownErrorHash);

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Starts the analytics session that onStop ends, and reports the stored channel id to the
		// event tracker on each start.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		UnicomApp.getInstance()
				.getEventTracker()
				.onShowMessage(AppPrefs.channelId.get());

	}

	@Override
	protected void onStop() {
		super.onStop();

		FlurryAgent.onEndSession(this);

		// -1 falls back to the current sequence number. A recorded value is used once and then
		// reset to -1.
		if (savedSequenceNumber == -1) {
			UnicomApp.getInstance().trimCache(UnicomApp.getInstance().getSequenceNumber());
		} else {
			UnicomApp.getInstance().trimCache(savedSequenceNumber);
			savedSequenceNumber = -1;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An open sliding menu is closed before any result is acted on.
		if (getSlidingMenu().isMenuShowing()) {
			getSlidingMenu().showContent();
		}

		// Request 1000 is the shake screen launched by showShakeDialog. Its result codes 2000 to
		// 2003 pick the follow-up page, and each sets AppFlags.shakePending.
		if (requestCode == 1000) {
			// Result 2000 shows an award list titled award_detail in slot 8, and 2001 shows a
			// DetailFragment there; both only run while the navigator is active.
			if (resultCode == 2000) {
				AppFlags.shakePending = true;

				NavigationManager navMan = pageNavigator;

				if (navMan.isActive()) {
					navMan.showFragment(
							8,
							GameListFragment2
									.newInstance(navMan.activity.getString(R.string.award_detail)), false);
				}
			} else if (resultCode == 2001) {
				AppFlags.shakePending = true;
				NavigationManager navMan = pageNavigator;

				if (navMan.isActive()) {
					navMan.showFragment(8,
							DetailFragment.newInstance(),
							false);
				}

			} else if (resultCode == 2002) {
				AppFlags.shakePending = true;
				// Results 2002 and 2003 carry the prize under the same "prizeInfo" key but as
				// different types: a PrizeInfo goes to showPrize and a PrizeBase to showPrizeBase
				// with 1.
				PrizeInfo info = (PrizeInfo) data
						.getSerializableExtra("prizeInfo");
				pageNavigator.showPrize(info);

			} else if (resultCode == 2003) {
				AppFlags.shakePending = true;
				PrizeBase pb = (PrizeBase) data
						.getSerializableExtra("prizeInfo");
				pageNavigator.showPrizeBase(pb, 1);
			}
		}
		// This chain runs for every request code and matches the result against the CoverType ids.
		// It repeats the cover actions of handleIntentAction, reading the same "id" and "name"
		// extras with 0 as the default id; the ACTIVITY id only reads the current nav id.
		if (resultCode == CoverInfo.CoverType.ACTIVITY.id) {
			pageNavigator.getCurrentNavId();
		} else if (resultCode == CoverInfo.CoverType.DETAIL.id) {
			long id = data.getLongExtra("id", 0);
			String name = data.getStringExtra("name");
			pageNavigator.openNotice(name, id);
		} else if (resultCode == CoverInfo.CoverType.SUBJECT.id) {
			long id = data.getLongExtra("id", 0);
			String name = data.getStringExtra("name");
			// Subjects are opened with the tab set to 2 first.
			setCurrentTab(2);
			pageNavigator.openSubject(id, name);
		} else if (resultCode == CoverInfo.CoverType.INFO.id) {
			long id = data.getLongExtra("id", 0);
			data.getStringExtra("name");
			pageNavigator.openInformation(id);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/*
	 * Private helper methods
	 */

	/**
	 * Handle the intent action for the main activity.
	 */
	private void handleIntentAction() {
		// A LoadingHideCallback is registered on every call, before the action is dispatched.
		pageNavigator.registerCallback(new LoadingHideCallback(this));

		Intent intent = getIntent();
		String action = intent.getAction();
		UnipushInfo pushInfo = (UnipushInfo) intent.getSerializableExtra("unipush");

		// My downloads: returns the navigator to its root, then shows the download management
		// fragment in slot 3 with index 0.
		if ("com.unicom.android.game.VIEW_MY_DOWNLOADS".equals(action)) {
			NavigationManager navigator = pageNavigator;
			if (navigator.isActive()) {
				navigator.popToRoot();
				navigator.showFragment(
						3,
						DownloadManagementFragment.newInstance(
								navigator.activity.getString(
										R.string.management),
								0), false);
			}

		} else if ("com.unicom.android.game.VIEW_NEW_ARRIVALS".equals(action)) {
			pageNavigator.openGameMenu(4);

		} else if ("com.unicom.android.game.VIEW_MY_APPS".equals(action)) {
			pageNavigator.openManagement();
		} else if ("com.unicom.android.game.VIEW_DETAILS".equals(action)) {
			// Push actions do nothing without "unipush" info. With it, a connected device records
			// the click and opens the page; otherwise pushHandler.onNoNetworkOpen receives the
			// action and the info.
			if (pushInfo != null) {
				if (NetworkChecker.isAvailable(MainActivity.this)) {
					pushHandler.recordPushClicked(pushInfo);
					NavigationManager navigator = pageNavigator;
					String detailsTabTitle = pushInfo.name;
					// The push's name becomes the detail tab title and its linkId the document id.
					long detailsDocId = pushInfo.linkId;
					if (navigator.isActive()) {
						navigator.showFragment(1,
								AppDetailPagerFragment.newInstance(detailsTabTitle,
										detailsDocId), false);
					}
				} else {
					pushHandler.onNoNetworkOpen(action, pushInfo);
				}
			}
		} else if ("com.unicom.android.game.VIEW_HOME".equals(action)) {
			if (pushInfo != null) {
				if (NetworkChecker.isAvailable(MainActivity.this)) {
					pushHandler.recordPushClicked(pushInfo);

					pageNavigator.openGameMenu(0);
				} else {
					pushHandler.onNoNetworkOpen(action, pushInfo);
				}
			}
		} else if ("com.unicom.android.game.VIEW_SPECIAL_TOPICS".equals(action)) {
			if (pushInfo != null) {
				if (NetworkChecker.isAvailable(MainActivity.this)) {
					pushHandler.recordPushClicked(pushInfo);
					pageNavigator.openSubject(pushInfo.linkId, pushInfo.resType);
				} else {
					pushHandler.onNoNetworkOpen(action, pushInfo);
				}
			}
		} else if ("com.unicom.android.game.VIEW_EXTERNAL_LINK".equals(action)) {
			if (pushInfo != null) {
				if (NetworkChecker.isAvailable(MainActivity.this)) {
					pushHandler.recordPushClicked(pushInfo);
					// Relaunches the intent this activity received, as it stands.
					startActivity(intent);
				} else {
					pushHandler.onNoNetworkOpen(action, pushInfo);
				}
			}
		} else if ("com.unicom.android.game.VIEW_PUSH_DOWNLOAD".equals(action)) {
			if (pushInfo != null) {
				if (NetworkChecker.isAvailable(MainActivity.this)) {
					pushHandler.recordPushClicked(pushInfo);
					pushHandler.startPushDownload(pushInfo);
				} else {
					pushHandler.onNoNetworkOpen(action, pushInfo);
				}
			}
		} else if ("com.unicom.android.game.VIEW_ACTIVITY".equals(action)) {
			// showShakeDialog runs its own checks; shakeShown is set afterwards whether or not it
			// launched, which blocks later launches.
			showShakeDialog();
			shakeShown = true;
		} else if ("com.unicom.android.game.VIEW_DETAILS_COVER".equals(action)) {
			// Cover actions come from createCoverIntent and need no push info or network check.
			String name = intent.getStringExtra("name");
			long id = intent.getLongExtra("id", 0);
			pageNavigator.openNotice(name, id);
		} else if ("com.unicom.android.game.VIEW_SPECIAL_TOPICS_COVER"
				.equals(action)) {
			String name = intent.getStringExtra("name");
			long id = intent.getLongExtra("id", 0);
			pageNavigator.openSubject(id, name);
		} else if ("com.unicom.android.game.VIEW_INFO_COVER".equals(action)) {
			intent.getStringExtra("name");
			long id = intent.getLongExtra("id", 0);
			pageNavigator.openInformation(id);
		}
	}

	private void showShakeDialog() {
		// Only the day of the month is compared: when the stored day differs from today, the daily
		// flag is cleared. Example: stored 14 and today 15 sets alreadyAlarmDailyShake to false,
		// so a launch becomes possible.
		int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		if (AppPrefs.dayOfMonthShake.get().intValue() != currentDay) {
			AppPrefs.alreadyAlarmDailyShake.set(false);
		}
		boolean alreadyAlarm = AppPrefs.alreadyAlarmDailyShake
				.get().booleanValue();
		int navState = pageNavigator.getCurrentNavId();

		// Launches only while not stopped and on nav id 0, once per activity, and not when the
		// daily flag is set; request 1000 routes the result to onActivityResult.
		if (!stopped && navState == 0) {
			if (!shakeShown && !alreadyAlarm) {
				Intent intent = new Intent(MainActivity.this,
						ShakeMainActivity.class);
				startActivityForResult(intent, 1000);
				overridePendingTransition(R.anim.in_from_bottom,
						R.anim.out_to_top);
				shakeShown = true;
			}
		}
	}

	/*
	 * Accessors
	 */
	public static Object getUnusedHolder() {
		return null;
	}

	public final NavigationManager getNavigationManager() {
		return pageNavigator;
	}

	@Override
	public final NavigationManager getNavigator() {
		return pageNavigator;
	}

	public final int getCurrentTab() {
		return currentTab;
	}

	@Override
	public final void showMessage(String message) {
		actionBar.setTitle(message);
	}

	@Override
	public final ListenerList getItemListeners() {
		return UnicomApp.getInstance().getItemListeners();
	}

	@Override
	public final ApiClient getApiClient() {
		return UnicomApp.getInstance().getNetworkClient();
	}

	@Override
	public final DownloadQueue2 getDownloadQueue() {
		return UnicomApp.getInstance().getDownloadQueue();
	}

	@Override
	public final PackageInfoCache getPackageCache() {
		return UnicomApp.getInstance().getPackageInfoCache();
	}

	@Override
	public final ImageLoader getImageLoader() {
		return UnicomApp.getInstance().getImageLoader();
	}

	@Override
	public final ListCallback2 getEventTracker() {
		return UnicomApp.getInstance().getEventTracker();
	}

	@Override
	public final DownloadQueue getDownloadManager() {
		// Returns the download queue's notifier rather than the queue itself.
		return UnicomApp.getInstance().getDownloadQueue().getNotifier();
	}

	@Override
	public final void showState(int state) {
		// The state is used as the action bar's nav index.
		actionBar.setNavIndex(state);
	}

	/**
	 * Hides the menu view itself; setupMenu toggles the layer behind it.
	 */
	public final void hidePlusMenu() {
		plusMenu.setVisibility(View.GONE);
	}

	public static PlusMenu plusMenuOf(MainActivity activity) {
		return activity.plusMenu;
	}

	/**
	 * Shows or hides the plus layer, whose clicks go to MainActivityClickListener.
	 */
	public final void setupMenu(boolean active) {
		if (active) {
			plusLayer.setVisibility(View.VISIBLE);
		} else {
			plusLayer.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onSuccess() {
		UserInfo user = UnicomApp.getInstance()
				.getUserInfo();
		// Proceeds only for a user with a non-empty name and an id of digits with no leading zero:
		// "42" passes, while "0", "042" and "" fail.
		if (user != null && user.username != null && !user.username.equals("")
				&& user.id != null && user.id.matches("[1-9][0-9]*")) {
			showShakeDialog();
		}
	}

	@Override
	public final void onFailure() {
	}

	public static NavigationManager navigatorOf(
			MainActivity activityInstances) {
		return activityInstances.pageNavigator;
	}

	/**
	 * External links become an ACTION_VIEW of pushUrl in a new task, so pushInfo must be non-null
	 * on that path; every other action becomes an explicit intent to this activity with the info
	 * under "unipush", which handleIntentAction reads back.
	 */
	public static Intent createPushIntent(Context context, String action,
			UnipushInfo pushInfo) {
		Intent intent = null;
		if ("com.unicom.android.game.VIEW_EXTERNAL_LINK".equals(action)) {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse(pushInfo.pushUrl));
		} else {
			intent = new Intent(action);
			intent.setClass(context, MainActivity.class);
			intent.putExtra("unipush", pushInfo);
		}
		return intent;
	}

	/**
	 * downloadType must be non-null; SELFUPDATE yields an intent with no action or target, and any
	 * other type opens the downloads page.
	 */
	public static Intent createDownloadsIntent(Context context, DownloadType downloadType) {
		Intent intent = null;
		if (downloadType.equals(DownloadType.SELFUPDATE)) {
			intent = new Intent();
		} else {
			intent = new Intent("com.unicom.android.game.VIEW_MY_DOWNLOADS")
					.setClass(context, MainActivity.class);
		}
		return intent;
	}

	public static Intent createCoverIntent(Context context,
			CoverType coverType, long id, String name) {
		Intent intent = null;
		// Only the four listed cover types get an intent; any other type returns null, so callers
		// must check before starting it.
		switch (coverType) {
		case ACTIVITY:
			intent = new Intent("com.unicom.android.game.VIEW_ACTIVITY");
			break;
		case DETAIL:
			intent = new Intent("com.unicom.android.game.VIEW_DETAILS_COVER");
			break;
		case SUBJECT:
			intent = new Intent("com.unicom.android.game.VIEW_SPECIAL_TOPICS_COVER");
			break;
		case INFO:
			intent = new Intent("com.unicom.android.game.VIEW_INFO_COVER");
			break;
		default:
			intent = null;
			break;
		}
		if (intent != null) {
			intent.putExtra("id", id);
			intent.putExtra("name", name);
			intent.setClass(context, MainActivity.class);
		}
		return intent;
	}

	public static Intent createNewArrivalsIntent(
			Context context) {
		Intent intent = new Intent(
				"com.unicom.android.game.VIEW_NEW_ARRIVALS")
				.setClass(context, MainActivity.class);
		return intent;
	}

	public static Intent createMyAppsIntent(
			Context context) {
		Intent intent = new Intent("com.unicom.android.game.VIEW_MY_APPS")
				.setClass(context, MainActivity.class);
		return intent;
	}

	/**
	 * Same user check as onSuccess, applied to the given activity.
	 */
	public static void showShakeIfReady(MainActivity mainactivity) {
		UserInfo user = UnicomApp.getInstance()
				.getUserInfo();
		if (user != null && user.username != null && !user.username.equals("")
				&& user.id != null && user.id.matches("[1-9][0-9]*")) {
			mainactivity.showShakeDialog();
		}
	}

	public final void setMenuVisible(boolean visible) {
		// Both views are set in onCreate; before then this does nothing.
		if (null == menu || null == menuRect) {
			return;
		}
		if (visible) {
			menu.setVisibility(View.VISIBLE);
			menuRect.setVisibility(View.VISIBLE);
		} else {
			menu.setVisibility(View.GONE);
			menuRect.setVisibility(View.GONE);
		}
	}

	public final void closeMenu() {
		// Closes the sliding menu to show the content.
		getSlidingMenu().showContent();
	}

	public final void setCurrentTab(int currentTab) {
		this.currentTab = currentTab;
	}
}
