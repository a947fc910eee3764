/*
 * Custom home-screen action bar that shows or hides its buttons, dividers and two count badges
 * according to the navigation manager's current id, and shows a title. init must run after the
 * child views are inflated and before any other call, because it looks up every child and stores
 * the navigator that each refresh reads. After its first refresh, init registers a
 * navigation-change listener built around this bar and hands the bar to the app as its action bar
 * callback. Title, back and share state are kept in fields; static accessors take a bar and expose
 * its private state to code that holds one. Sharing sends the stored text with an ACTION_SEND
 * intent.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.activities.ShakeMainActivity;
import com.unicom.android.game.packagemanager.PackageInfoCache;

import unnamed.NavNoActivityClickListener;
import unnamed.CloseClickListener;
import unnamed.NavigationChangeListener;
import unnamed.NavigationManager;
import unnamed.ActionBarCallback;
import unnamed.UserInfo;
import unnamed.AppFlags;
import unnamed.ActionBarBackListener;
import unnamed.RefreshClickListener;
import unnamed.ClearCacheListener;
import unnamed.ActionBarClickListener;

/**
 * 自定义home页的actionbar
 */
public class UnicomActionBar 
extends LinearLayout
implements ActionBarCallback {

	/**
	 * Set only by init; every refresh asks this navigator for the current id, so no refreshing
	 * method may run before init.
	 */
	private NavigationManager navigator;
	private MainActivity mainActivity;

	/**
	 * Title view; init marks it selected, which is the state a TextView needs before it will
	 * marquee-scroll a long title.
	 */
	private TextView breadcrumbView;

	/**
	 * Badges on the up and manage buttons; both stay null until init creates them, which the
	 * badge-count setters check for.
	 */
	private BadgeView upBadge;
	private BadgeView manageBadge;

	private View firstDivider;
	private View leftDivider;
	private View middleDivider;
	private View rightDivider;

	private View upButton;
	private ImageView iconView;
	private Button navActivityButton;
	private Button closeButton;
	private ImageView manageButton;
	private ImageView searchButton;
	private ImageView moreButton;

	private int navIndex;
	/**
	 * Title shown in the breadcrumb; null or empty falls back to the app name.
	 */
	private String title;
	/**
	 * Share text and the back and share flags are only stored here; other code reads them through
	 * the static accessors.
	 */
	private String shareText;
	private boolean backEnabled;
	private boolean shareEnabled;

	public UnicomActionBar(final Context context) {
		this(context, null);
	}

	public UnicomActionBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Wires the inflated children to click listeners, creates the badges, refreshes once, then
	 * registers for navigation changes and publishes this bar to the app; the navigator and
	 * activity must be assigned first because the badges and the refresh use them.
	 */
	public final void init(final NavigationManager nav, final MainActivity activity) {
		navigator = nav;
		mainActivity = activity;

		breadcrumbView = (TextView) findViewById(R.id.breadcrumb);

		firstDivider = findViewById(R.id.actionbar_divider_first);
		leftDivider = findViewById(R.id.actionbar_divider_left);
		middleDivider = findViewById(R.id.actionbar_divider_middle);
		rightDivider = findViewById(R.id.actionbar_divider_right);

		breadcrumbView.setSelected(true);
		
		searchButton = (ImageView) findViewById(R.id.search_button);
		searchButton.setOnClickListener(new RefreshClickListener(this));
		
		manageButton = (ImageView) findViewById(R.id.manage_button);
		manageButton.setOnClickListener(new ClearCacheListener(this));
		// The badge takes the activity as its context, so mainActivity has to be assigned above
		// this line.
		manageBadge = new BadgeView(mainActivity, manageButton);
		
		moreButton = (ImageView) findViewById(R.id.more_button);
		moreButton.setOnClickListener(new ActionBarClickListener(this));
		
		navActivityButton = (Button) findViewById(R.id.nav_activity_btn);
		navActivityButton.setOnClickListener(new NavNoActivityClickListener(this));

		closeButton = (Button) findViewById(R.id.close_btn);
		closeButton.setOnClickListener(new CloseClickListener(this));

		upButton = findViewById(R.id.action_bar_up_pack);
		upButton.setOnClickListener(upClickListener);
		
		navActivityButton = (Button) findViewById(R.id.nav_activity_btn);
		iconView = (ImageView) findViewById(R.id.action_bar_icon);
		// The up badge is created only after upButton has been found, since it is anchored to that
		// view.
		upBadge = new BadgeView(mainActivity, upButton);
		manageBadge.resetPosition();
		
		// Refreshing before the listener is registered makes the bar match the current navigation
		// id at once, without waiting for a change.
		updateActionBar();

		navigator.registerCallback(new NavigationChangeListener(this));

		updateActionBar();
		// Once published, other code can push badge counts and back or share settings through the
		// ActionBarCallback methods.
		UnicomApp.getInstance().setActionBarCallback(this);
	}

	/**
	 * Sets the two badges first, then switches on the navigation id to set all eleven buttons and
	 * dividers; ids with no case, such as 4, 5 or 7, take the default layout with back icon,
	 * title, manage and search.
	 */
	private void updateActionBar() {
		final int index = navigator.getCurrentNavId();
		final UserInfo userInfo = UnicomApp.getInstance().getUserInfo();

		// The up badge appears only on id 0 with a positive lottery chance: a chance of 3 shows
		// "3", while a chance of 0 or no user info hides it.
		if (index == 0) {
			if ((userInfo != null) && (userInfo.lotteryChance > 0)) {
				upBadge.resetPosition();
				upBadge.setText(String.valueOf(userInfo.lotteryChance));
				upBadge.show();
			} else {
				upBadge.hide();
			}
		} else if (upBadge != null) {
			upBadge.hide();
		}

		// For ids 0, 1 and 2 the manage badge counts cache.updates, treating a null list as zero;
		// 4 pending updates shows "4".
		if (index == 0 || index == 2 || index == 1) {
			final PackageInfoCache cache = UnicomApp.getInstance().getPackageInfoCache();
			int count = 0;
			if (null != cache.updates) {
				count = cache.updates.size();
			}

			if (count > 0) {
				manageBadge.setText(String.valueOf(count));
				manageBadge.show();
			}
		} else {
			manageBadge.hide();
		}

		// Every case sets the visibility of all eleven views, so nothing carries over from the
		// previous id; only cases 0 and 9 set the more button's image, and every other case hides
		// that button.
		switch (index) {
		// Home layout: the activity button replaces the icon, and the title is INVISIBLE rather
		// than GONE, so it still keeps its space in the row.
		case 0:
			navActivityButton.setVisibility(View.VISIBLE);
			iconView.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
			breadcrumbView.setVisibility(View.INVISIBLE);
			manageButton.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);
			moreButton.setVisibility(View.VISIBLE);
			firstDivider.setVisibility(View.GONE);
			leftDivider.setVisibility(View.VISIBLE);
			middleDivider.setVisibility(View.VISIBLE);
			rightDivider.setVisibility(View.VISIBLE);
			moreButton.setImageResource(R.drawable.ic_menu_more_selector);
			iconView.setImageResource(R.mipmap.ic_launcher_game_center);

			// A pending shake opens ShakeMainActivity for result 1000 only if the activity is not
			// stopped and still on id 0; the flag is cleared only after the launch, so while
			// stopped it waits for a later refresh.
			if(AppFlags.shakePending){
				final int currentIndex = navigator.getCurrentNavId();
				if (!mainActivity.isStopped() && currentIndex == 0) {
					Intent intent = new Intent(mainActivity,ShakeMainActivity.class);
					mainActivity.startActivityForResult(intent, 1000);
					// overridePendingTransition must follow the start call to apply the
					// slide-from-bottom animation to it.
					mainActivity.overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
					AppFlags.shakePending = false;
				}
			}
			break;

		case 1:
			navActivityButton.setVisibility(View.GONE);
			iconView.setVisibility(View.VISIBLE);
			breadcrumbView.setVisibility(View.VISIBLE);
			manageButton.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);
			moreButton.setVisibility(View.GONE);
			firstDivider.setVisibility(View.VISIBLE);
			leftDivider.setVisibility(View.VISIBLE);
			middleDivider.setVisibility(View.VISIBLE);
			rightDivider.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
			iconView.setImageResource(R.drawable.ic_nv_back_selector);
			break;

		case 2:
			iconView.setVisibility(View.VISIBLE);
			navActivityButton.setVisibility(View.GONE);
			breadcrumbView.setVisibility(View.VISIBLE);
			manageButton.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.GONE);
			moreButton.setVisibility(View.GONE);
			firstDivider.setVisibility(View.VISIBLE);
			leftDivider.setVisibility(View.GONE);
			middleDivider.setVisibility(View.VISIBLE);
			rightDivider.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
			iconView.setImageResource(R.drawable.ic_nv_back_selector);
			break;

		case 3:
			navActivityButton.setVisibility(View.GONE);
			iconView.setVisibility(View.VISIBLE);
			breadcrumbView.setVisibility(View.VISIBLE);
			manageButton.setVisibility(View.GONE);
			searchButton.setVisibility(View.VISIBLE);
			moreButton.setVisibility(View.GONE);
			firstDivider.setVisibility(View.VISIBLE);
			leftDivider.setVisibility(View.VISIBLE);
			middleDivider.setVisibility(View.GONE);
			rightDivider.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
			iconView.setImageResource(R.drawable.ic_nv_back_selector);
			break;

		case 6:
			iconView.setVisibility(View.VISIBLE);
			navActivityButton.setVisibility(View.GONE);
			breadcrumbView.setVisibility(View.VISIBLE);
			manageButton.setVisibility(View.GONE);
			searchButton.setVisibility(View.GONE);
			moreButton.setVisibility(View.GONE);
			firstDivider.setVisibility(View.VISIBLE);
			leftDivider.setVisibility(View.GONE);
			middleDivider.setVisibility(View.GONE);
			rightDivider.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
			iconView.setImageResource(R.drawable.ic_nv_back_selector);
			break;

		case 8:
			iconView.setVisibility(View.VISIBLE);
			navActivityButton.setVisibility(View.GONE);
			breadcrumbView.setVisibility(View.VISIBLE);
			manageButton.setVisibility(View.GONE);
			searchButton.setVisibility(View.GONE);
			moreButton.setVisibility(View.GONE);
			firstDivider.setVisibility(View.VISIBLE);
			leftDivider.setVisibility(View.GONE);
			middleDivider.setVisibility(View.GONE);
			rightDivider.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
			iconView.setImageResource(R.drawable.ic_nv_back_selector);
			break;

		// Id 9 shows the more button with the share image and its right divider.
		case 9:
			iconView.setVisibility(View.VISIBLE);
			navActivityButton.setVisibility(View.GONE);
			breadcrumbView.setVisibility(View.VISIBLE);
			manageButton.setVisibility(View.GONE);
			searchButton.setVisibility(View.GONE);
			moreButton.setVisibility(View.VISIBLE);
			firstDivider.setVisibility(View.VISIBLE);
			leftDivider.setVisibility(View.GONE);
			middleDivider.setVisibility(View.GONE);
			rightDivider.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
			moreButton.setImageResource(R.drawable.share_btn_selector);
			iconView.setImageResource(R.drawable.ic_nv_back_selector);
			break;

		// Id 10 is the only layout that shows the close button.
		case 10:
			iconView.setVisibility(View.VISIBLE);
			navActivityButton.setVisibility(View.GONE);
			breadcrumbView.setVisibility(View.VISIBLE);
			manageButton.setVisibility(View.GONE);
			searchButton.setVisibility(View.GONE);
			moreButton.setVisibility(View.GONE);
			firstDivider.setVisibility(View.VISIBLE);
			leftDivider.setVisibility(View.GONE);
			middleDivider.setVisibility(View.GONE);
			rightDivider.setVisibility(View.GONE);
			closeButton.setVisibility(View.VISIBLE);
			iconView.setImageResource(R.drawable.ic_nv_back_selector);
			break;

		default:
			iconView.setVisibility(View.VISIBLE);
			navActivityButton.setVisibility(View.GONE);
			breadcrumbView.setVisibility(View.VISIBLE);
			manageButton.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);
			moreButton.setVisibility(View.GONE);
			firstDivider.setVisibility(View.VISIBLE);
			leftDivider.setVisibility(View.VISIBLE);
			middleDivider.setVisibility(View.VISIBLE);
			rightDivider.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
			iconView.setImageResource(R.drawable.ic_nv_back_selector);
			break;
		}
	}

	/**
	 * Shows the stored title, or the app name resource when the title is null or empty.
	 */
	private void updateTitle() {
		if (TextUtils.isEmpty(title)) {
			breadcrumbView.setText(R.string.app_name);
		} else {
			breadcrumbView.setText(title);
		}
	}

	/**
	 * Static accessors that hand a given bar's private fields to code holding a reference to it.
	 */
	public static NavigationManager getNavigator(final UnicomActionBar ab) {
		return ab.navigator;
	}

	public static MainActivity getMainActivity(final UnicomActionBar ab) {
		return ab.mainActivity;
	}

	/**
	 * Stores the index and refreshes, but the layout chosen in updateActionBar follows the
	 * navigator's current id, not this value.
	 */
	public final void setNavIndex(final int index) {
		navIndex = index;
		updateTitle();
		updateActionBar();
	}

	public final void setTitle(final String tit) {
		title = tit;
		updateTitle();
		updateActionBar();
	}

	/**
	 * Only stores the flag; it triggers no refresh.
	 */
	@Override
	public final void setBackEnabled(final boolean b) {
		backEnabled = b;
	}

	/**
	 * Only stores the values; the share button is shown only by the id-9 layout, whatever these
	 * hold.
	 */
	@Override
	public final void setShare(final boolean enable, final String text) {
		shareEnabled = enable;
		shareText = text;
	}

	/**
	 * Created when the bar is constructed, so it already exists when init attaches it to the up
	 * button.
	 */
	private final OnClickListener upClickListener = new ActionBarBackListener(this);

	public static boolean isBackEnabled(final UnicomActionBar ab) {
		return ab.backEnabled;
	}

	public static boolean isShareEnabled(final UnicomActionBar ab) {
		return ab.shareEnabled;
	}

	/**
	 * Builds a plain-text ACTION_SEND with an empty subject and starts it from the main activity;
	 * concatenation always gives a String extra, and a null shareText becomes the text "null".
	 */
	public static void sendShareText(final UnicomActionBar ab) {
		final Intent it = new Intent(Intent.ACTION_SEND);
		it.setType("text/plain");
		it.putExtra(Intent.EXTRA_SUBJECT, "");
		it.putExtra(Intent.EXTRA_TEXT, "" + ab.shareText);
		ab.mainActivity.startActivity(it);
	}

	/**
	 * Lets code outside the class rerun the private layout refresh.
	 */
	public static void refreshActionBar(final UnicomActionBar ab) {
		ab.updateActionBar();
	}

	public final boolean isBackEnabled() {
		return backEnabled;
	}

	/**
	 * Ignored until init has created the badge; a positive count shows only on id 0, so 5 on id 0
	 * shows "5" and 5 on id 2 hides the badge.
	 */
	@Override
	public final void setUpBadgeCount(final int count) {
		if (upBadge != null) {
			final int index = navigator.getCurrentNavId();
			if ((count > 0) && (index == 0)) {
				upBadge.setText(String.valueOf(count));
				upBadge.show();
			} else {
				upBadge.hide();
			}
		}
	}
	
	/**
	 * Ignored until init runs; a positive count shows only on ids 0, 1 and 2, so 2 on id 1 shows
	 * "2", 2 on id 3 hides it, and 0 hides it anywhere.
	 */
	@Override
	public final void setManageBadgeCount(final int count) {
		if (manageBadge != null) {
			final int index = navigator.getCurrentNavId();
			if (count > 0) {
				if (index == 0 || index == 2 || index == 1) {
					manageBadge.setText(String.valueOf(count));
					manageBadge.show();
				} else {
					manageBadge.hide();
				}
			} else {
				manageBadge.hide();
			}
		}
	}
}
