/*
 * Bottom navigation bar with five tabs whose packs map to tab numbers 0, 1, 3, 4 and 5 (game,
 * ranking, consultation, community, personal). The constructors size a background strip and the
 * inflated tab packs from the screen width. setup must then be called with the activity and
 * navigator before clicks arrive. It resets every pack to its default look and highlights the
 * current tab. The current tab number lives in MainActivity, not here. A click on a different tab
 * opens that tab's content through the navigator, closes the activity's menu, restores the old
 * tab's default look, records the new tab number and applies the pressed look to it.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.resource.model.Dictionary;

import unnamed.NavigationManager;
import unnamed.PrimaryListFragment;
import unnamed.GamesAndProfileTabs;
import unnamed.TabbedListFragment;

/**
 * 首页下方导航条
 *
 */
public class UnicomMenu
extends FrameLayout 
implements View.OnClickListener {

	/**
	 * Defaults that initLayout replaces from the screen width before anything reads them.
	 */
	int gamePackHeight = 100;
	int otherPackHeight = 100;

	private Context context;
	private NavigationManager navigator;
	private MainActivity mainActivity;

	/**
	 * Height of the background strip, equal to the height of the non-game packs.
	 */
	private int navHeight;

	private View gamePack;
	private ImageView gameIcon;
	private TextView gameText;
	private View rankingPack;
	private ImageView rankingIcon;
	private TextView rankingText;
	private View consultationPack;
	private ImageView consultationIcon;
	private TextView consultationText;
	private View communityPack;
	private ImageView communityIcon;
	private TextView communityText;
	private View personalPack;
	private ImageView personalIcon;
	private TextView personalText;

	public UnicomMenu(final Context context) {
		super(context);
		initLayout(context);
	}

	public UnicomMenu(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	/**
	 * Builds the view tree: a background strip pinned to the bottom, then the inflated tab row on
	 * top, then the heights of the five packs.
	 */
	private void initLayout(final Context ctx) {
		context = ctx;
		final DisplayMetrics metrics = new DisplayMetrics();

		// The screen width in pixels is parked in a scratch DisplayMetrics field and used here
		// only as a number.
		metrics.densityDpi = getResources().getDisplayMetrics().widthPixels;

		// Widths under 240 pixels are treated as 480, so very narrow screens still get usable pack
		// sizes.
		final int screenWidth = metrics.densityDpi < 240 ? 480 : metrics.densityDpi;

		//计算navbar的高度
		gamePackHeight = (int) ((screenWidth / 5) * 1.15);
		// Integer division comes before scaling: a width of 720 gives 144, so the game pack is 165
		// and the others 122; a width of 200 becomes 480, giving 96, then 110 and 81.
		otherPackHeight = (int) ((screenWidth / 5) * 0.85);
		// The background strip is sized to the shorter pack height and pinned to the bottom of the
		// frame.
		final ImageView nav = new ImageView(context);
		nav.setBackgroundResource(R.drawable.ic_nav_menu_bg_mid);

		navHeight = otherPackHeight;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, navHeight);
		params.gravity = Gravity.BOTTOM;
		addView(nav, params);

		// Inflated with no root, so the row's frame params come from the line below; added after
		// the strip, it is drawn above it.
		final View navigator = LayoutInflater.from(context).inflate(R.layout.unicom_menu, null);
		params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(navigator, params);

		// 修改组件的高度
		final LinearLayout gameNavPack = (LinearLayout) findViewById(R.id.nav_game_pack);
		// These params are changed in place with no requestLayout, which takes effect because the
		// views have not been laid out yet during construction.
		final ViewGroup.LayoutParams gameLaPar = gameNavPack.getLayoutParams();
		gameLaPar.height = gamePackHeight;

		final LinearLayout rankingNavPack = (LinearLayout) findViewById(R.id.nav_ranking_pack);
		final ViewGroup.LayoutParams rankingLaPar = rankingNavPack.getLayoutParams();
		rankingLaPar.height = otherPackHeight;

		final LinearLayout consultationNavPack = (LinearLayout) findViewById(R.id.nav_consultation_pack);
		final ViewGroup.LayoutParams consultationLaPar = consultationNavPack.getLayoutParams();
		consultationLaPar.height = otherPackHeight;

		final LinearLayout communityNavPack = (LinearLayout) findViewById(R.id.nav_community_pack);
		final ViewGroup.LayoutParams communityLaPar = communityNavPack.getLayoutParams();
		communityLaPar.height = otherPackHeight;

		final LinearLayout personalNavPack = (LinearLayout) findViewById(R.id.nav_personal_pack);
		final ViewGroup.LayoutParams personalLaPar = personalNavPack.getLayoutParams();
		personalLaPar.height = otherPackHeight;
	}

	/**
	 * Must run before any click: it stores the activity and navigator, finds each pack, icon and
	 * label, and registers this view as every pack's click listener.
	 */
	public final void setup(final MainActivity ma, final NavigationManager nav) {
		mainActivity = ma;
		navigator = nav;

		communityPack = findViewById(R.id.nav_community_pack);
		communityPack.setOnClickListener(this);

		gamePack = findViewById(R.id.nav_game_pack);
		gamePack.setOnClickListener(this);

		rankingPack = findViewById(R.id.nav_ranking_pack);
		rankingPack.setOnClickListener(this);

		consultationPack = findViewById(R.id.nav_consultation_pack);
		consultationPack.setOnClickListener(this);

		personalPack = findViewById(R.id.nav_personal_pack);
		personalPack.setOnClickListener(this);

		gameIcon = (ImageView) findViewById(R.id.nav_game_icon);
		gameText = (TextView) findViewById(R.id.nav_game_text);
		rankingIcon = (ImageView) findViewById(R.id.nav_ranking_icon);
		rankingText = (TextView) findViewById(R.id.nav_ranking_text);
		consultationIcon = (ImageView) findViewById(R.id.nav_consultation_icon);
		consultationText = (TextView) findViewById(R.id.nav_consultation_text);
		communityIcon = (ImageView) findViewById(R.id.nav_community_icon);
		communityText = (TextView) findViewById(R.id.nav_community_text);
		personalIcon = (ImageView) findViewById(R.id.nav_personal_icon);
		personalText = (TextView) findViewById(R.id.nav_personal_text);

		// 控件恢复默认状态
		gameIcon.setImageResource(R.drawable.ic_menu_nav_game_selector);
		// Each pack gets its default icon, text colour and background; updateNavPressed then
		// highlights only the current tab.
		gameText.setTextColor(getResources().getColor(R.color.nav_menu_text));
		gamePack.setBackgroundResource(R.drawable.ic_nav_menu_bg_game_selector);

		rankingIcon.setImageResource(R.drawable.ic_menu_nav_rank_selector);
		rankingText.setTextColor(getResources().getColor(R.color.nav_menu_text));
		rankingPack.setBackgroundResource(R.drawable.ic_nav_menu_bg_left_selector);

		consultationIcon.setImageResource(R.drawable.ic_menu_nav_info_selector);
		consultationText.setTextColor(getResources().getColor(R.color.nav_menu_text));
		consultationPack.setBackgroundResource(R.drawable.ic_nav_menu_bg_mid_selector);

		communityIcon.setImageResource(R.drawable.ic_menu_nav_community_selector);
		communityText.setTextColor(getResources().getColor(R.color.nav_menu_text));
		communityPack.setBackgroundResource(R.drawable.ic_nav_menu_bg_mid_selector);

		personalIcon.setImageResource(R.drawable.ic_menu_nav_personal_selector);
		personalText.setTextColor(getResources().getColor(R.color.nav_menu_text));
		personalPack.setBackgroundResource(R.drawable.ic_nav_menu_bg_right_selector);

		updateNavPressed();
	}

	/**
	 * A click on the tab that is already current does nothing; tab number 2 has no pack here.
	 */
	@Override
	public void onClick(final View v) {
		// Read before any change, so the check below compares against the tab shown before this
		// click.
		final int current = mainActivity.getCurrentTab();

		switch (v.getId()) {
		case R.id.nav_game_pack:
			if (current != 0) {
				// Every tab switch points the download callback back at the main activity.
				UnicomApp.getInstance().setLoginListener(mainActivity);
				// The game tab opens through openGameMenu without the isActive check that the
				// other tabs use.
				navigator.openGameMenu(0);
				mainActivity.closeMenu();

				updateNavSelected();
				mainActivity.setCurrentTab(0);
				updateNavPressed();
			}
			break;

		case R.id.nav_ranking_pack:
			if (current != 1) {
				UnicomApp.getInstance().setLoginListener(mainActivity);
				// The fragment stack is changed only while the navigator is active; otherwise the
				// menu still closes and the tab number still changes.
				if (navigator.isActive()) {
					navigator.popToRoot();
					// Pops back to the root before showing the tab's list fragment, titled from a
					// string resource.
					navigator.showFragment(0, TabbedListFragment.newInstance(navigator.activity.getString(R.string.nav_rank_menu)), true);
					// Reports the navigation to the app's event tracker only when the fragment was
					// actually shown.
					UnicomApp.getInstance().getEventTracker().onShowNavigation(Dictionary.Navigation.LOBBY);
				}
				mainActivity.closeMenu();

				// Order matters: updateNavSelected runs while the activity still holds the old
				// tab, restoring its default look, and updateNavPressed runs after setCurrentTab
				// to highlight the new one; swapping them would leave the old tab highlighted.
				updateNavSelected();
				mainActivity.setCurrentTab(1);
				updateNavPressed();
			}
			break;

		case R.id.nav_consultation_pack:
			if (current != 3) {
				UnicomApp.getInstance().setLoginListener(mainActivity);
				navigator.openConsultation();
				mainActivity.closeMenu();

				updateNavSelected();
				mainActivity.setCurrentTab(3);
				updateNavPressed();
			}
			break;

		case R.id.nav_community_pack:
			if (current != 4) {
				UnicomApp.getInstance().setLoginListener(mainActivity);
				if (navigator.isActive()) {
					navigator.popToRoot();
					navigator.showFragment(0, PrimaryListFragment.newInstance(navigator.activity.getString(R.string.nav_community_menu)), true);
					UnicomApp.getInstance().getEventTracker().onShowNavigation(Dictionary.Navigation.COMMUNITY);
				}
				mainActivity.closeMenu();

				updateNavSelected();
				mainActivity.setCurrentTab(4);
				updateNavPressed();
			}
			break;

		case R.id.nav_personal_pack:
			if (current != 5) {
				UnicomApp.getInstance().setLoginListener(mainActivity);
				if (navigator.isActive()) {
					navigator.popToRoot();
					navigator.showFragment(0, GamesAndProfileTabs.newInstance(navigator.activity.getString(R.string.nav_personal_menu)), true);
					UnicomApp.getInstance().getEventTracker().onShowNavigation(Dictionary.Navigation.PERSONAL);
				}
				mainActivity.closeMenu();

				updateNavSelected();
				mainActivity.setCurrentTab(5);
				updateNavPressed();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Applies the pressed icon, text colour and background to the activity's current tab; any
	 * other number changes nothing.
	 */
	private void updateNavPressed() {
		switch (mainActivity.getCurrentTab()) {
		case 0:
			gameIcon.setImageResource(R.drawable.ic_nav_game_pressed);
			gameText.setTextColor(getResources().getColor(R.color.nav_menu_text_press_color));
			gamePack.setBackgroundResource(R.drawable.ic_nav_menu_bg_game_pressed);
			break;

		case 1:
			rankingIcon.setImageResource(R.drawable.ic_nav_rank_pressed);
			rankingText.setTextColor(getResources().getColor(R.color.nav_menu_text_press_color));
			rankingPack.setBackgroundResource(R.drawable.ic_nav_menu_bg_pressed);
			break;

		case 3:
			consultationIcon.setImageResource(R.drawable.ic_nav_consultation_pressed);
			consultationText.setTextColor(getResources().getColor(R.color.nav_menu_text_press_color));
			consultationPack.setBackgroundResource(R.drawable.ic_nav_menu_bg_pressed);
			break;

		case 4:
			communityIcon.setImageResource(R.drawable.ic_nav_community_pressed);
			communityText.setTextColor(getResources().getColor(R.color.nav_menu_text_press_color));
			communityPack.setBackgroundResource(R.drawable.ic_nav_menu_bg_pressed);
			break;

		case 5:
			personalIcon.setImageResource(R.drawable.ic_nav_personal_pressed);
			personalText.setTextColor(getResources().getColor(R.color.nav_menu_text_press_color));
			personalPack.setBackgroundResource(R.drawable.ic_nav_menu_bg_pressed);
			break;

		default:
			break;
		}
	}

	/**
	 * Restores the current tab's default look using the same resources that setup applies to every
	 * pack.
	 */
	private void updateNavSelected() {
		switch (mainActivity.getCurrentTab()) {
		case 0:
			gameIcon.setImageResource(R.drawable.ic_menu_nav_game_selector);
			gameText.setTextColor(getResources().getColor(R.color.nav_menu_text));
			gamePack.setBackgroundResource(R.drawable.ic_nav_menu_bg_game_selector);
			break;

		case 1:
			rankingIcon.setImageResource(R.drawable.ic_menu_nav_rank_selector);
			rankingText.setTextColor(getResources().getColor(R.color.nav_menu_text));
			rankingPack.setBackgroundResource(R.drawable.ic_nav_menu_bg_left_selector);
			break;

		case 3:
			consultationIcon.setImageResource(R.drawable.ic_menu_nav_info_selector);
			consultationText.setTextColor(getResources().getColor(R.color.nav_menu_text));
			consultationPack.setBackgroundResource(R.drawable.ic_nav_menu_bg_mid_selector);
			break;

		case 4:
			communityIcon.setImageResource(R.drawable.ic_menu_nav_community_selector);
			communityText.setTextColor(getResources().getColor(R.color.nav_menu_text));
			communityPack.setBackgroundResource(R.drawable.ic_nav_menu_bg_mid_selector);
			break;

		case 5:
			personalIcon.setImageResource(R.drawable.ic_menu_nav_personal_selector);
			personalText.setTextColor(getResources().getColor(R.color.nav_menu_text));
			personalPack.setBackgroundResource(R.drawable.ic_nav_menu_bg_right_selector);
			break;

		default:
			break;
		}
	}

	/**
	 * Height of the non-game packs and of the background strip.
	 */
	public final int getOtherPackHeight() {
		return otherPackHeight;
	}

}
