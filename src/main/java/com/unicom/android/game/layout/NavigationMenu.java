/*
 * A bottom tab bar. init inflates one tab per title, tags each tab with its index, highlights the
 * tab matching the activity's selected index, and attaches a badge to the second tab, which it
 * also keeps as the tab container. selectTab switches by a tab's tag: it asks the navigation
 * callback to open the matching page, then swaps the old and new tab's icon and colour, tells the
 * activity, and stores the new selection. The three resource arrays share the tab index, and init
 * must run before selectTab or showMenuPopup because both rely on the activity and callback it
 * stores.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.resource.model.Dictionary;

import com.unicom.android.log.DeviceUtil;
import unnamed.TickCounter;
import unnamed.GameListFragment2;
import unnamed.TabbedListFragment;
import unnamed.PrimaryListFragment;
import unnamed.TabClickListener2;
import unnamed.NavigationManager;

public class NavigationMenu extends LinearLayout {
	private MainActivity activity;
	private BadgeView badgeView;

	private NavigationManager callback;
	/**
	 * Unselected icons, indexed by tab; entries must line up with selectedIcons and titles.
	 */
	private Integer[] normalIcons;
	private PopupWindow menuPopup;
	private Integer[] selectedIcons;
	private LinearLayout selectedTab;
	private LinearLayout tabContainer;
	private LinearLayout.LayoutParams tabLayoutParams;

	private Integer[] titles;

	public NavigationMenu(Context paramContext) {
		this(paramContext, null);
	}

	public NavigationMenu(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		this.normalIcons = new Integer[] { Integer.valueOf(2130837774), Integer.valueOf(2130837777), Integer.valueOf(2130837783), Integer.valueOf(2130837771), Integer.valueOf(2130837780) };

		this.selectedIcons = new Integer[] { Integer.valueOf(2130837773), Integer.valueOf(2130837776), Integer.valueOf(2130837782), Integer.valueOf(2130837770), Integer.valueOf(2130837779) };

		this.titles = new Integer[] { Integer.valueOf(2131493504), Integer.valueOf(2131493608), Integer.valueOf(2131493505), Integer.valueOf(2131493506), Integer.valueOf(2131493507) };

		// Zero width with weight 1 and MATCH_PARENT (-1) height splits the bar evenly, so each of
		// the five tabs gets a fifth.
		this.tabLayoutParams = new LinearLayout.LayoutParams(0, -1, 1.0F);
	}

	/**
	 * Restores the normal icon and colour on the current selection, found through its index tag,
	 * so selectedTab must already be set.
	 */
	private void resetSelectedTab() {
		int i = ((Integer) this.selectedTab.getTag()).intValue();
		ImageView localImageView = (ImageView) this.selectedTab.getChildAt(0);
		TextView localTextView = (TextView) this.selectedTab.getChildAt(1);
		localImageView.setImageResource(this.normalIcons[i].intValue());
		localTextView.setTextColor(getResources().getColor(2131230866));
	}

	private void highlightTab(LinearLayout paramLinearLayout) {
		int i = ((Integer) paramLinearLayout.getTag()).intValue();
		ImageView localImageView = (ImageView) paramLinearLayout.getChildAt(0);
		TextView localTextView = (TextView) paramLinearLayout.getChildAt(1);
		localImageView.setImageResource(this.selectedIcons[i].intValue());
		localTextView.setTextColor(getResources().getColor(2131230867));
	}

	public final LinearLayout getTabContainer()
	{
		return this.tabContainer;
	}

	public final void showMenuPopup()
	{
		// The popup is built once and then reused. The true argument makes it focusable, and the
		// null-bitmap background together with outside-touchable lets a tap outside dismiss it. -2
		// is WRAP_CONTENT.
		if ((this.menuPopup == null) && (this.activity != null)) {
			ViewGroup localLinearLayout = (ViewGroup) LayoutInflater.from(this.activity).inflate(2130968696, null);
			localLinearLayout.setBackgroundResource(2130837854);
			TextView localTextView = (TextView) localLinearLayout.findViewById(2131428198);
			localTextView.setText(2131493567);
			localTextView.setPadding(DeviceUtil.dipToPx(this.activity, 15.0F), DeviceUtil.dipToPx(this.activity, 10.0F), DeviceUtil.dipToPx(this.activity, 15.0F), DeviceUtil.dipToPx(this.activity, 20.0F));
			this.menuPopup = new PopupWindow(localLinearLayout, -2, -2, true);
			this.menuPopup.setOutsideTouchable(true);
			this.menuPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		}

		if (!this.menuPopup.isShowing())
			this.menuPopup.showAtLocation(this, 80, DeviceUtil.dipToPx(this.activity, -80.0F), DeviceUtil.dipToPx(this.activity, 50.0F));
	}

	public final void selectTab(LinearLayout paramTab) {
		int i;
		String s;
		i = ((Integer) paramTab.getTag()).intValue();

		// Tapping the tab that is already selected does nothing, not even the timing report.
		if (this.selectedTab != paramTab) {
			UnicomApp app = UnicomApp.getInstance();
			app.markSwitchStart();
			int start = TickCounter.now();
			app.markSwitchEnd();
			app.reportSwitch(start, TickCounter.now());

			// An index outside 0 to 4 returns before any highlight change. So does a restricted
			// account on tab 1, which gets prompt 0 and a toast and keeps the old tab highlighted.
			switch (i) {
			default:
				return;
			case 0:
				callback.openGameMenu(0);
				break;
			case 1:
				if (UnicomApp.getInstance().getAccountGuard().isRestricted()) {
					activity.getPromptController().prompt(0);
					Toast.makeText(activity, 2131493569, Toast.LENGTH_SHORT).show();
					return;
				}
				s = "\u6211\u7684";
				callback.openTabbedPage(0, s);
				break;
			case 2:
				String s2 = getResources().getString(2131493492);
				// Tabs 2 to 4 clear the back stack and show a fresh fragment only while the
				// callback is active. Otherwise nothing opens, but the tab is still highlighted
				// below.
				if (callback.isActive()) {
					callback.popToRoot();
					callback.showFragment(0, GameListFragment2.newInstance(s2), true);
					callback.activity.getTitleController().onNavigation(Dictionary.Navigation.PLAY_GAME);
					callback.activity.getStatController().onNavigation(Dictionary.Navigation.PLAY_GAME);
				}
				break;
			case 3:
				if (callback.isActive()) {
					callback.popToRoot();
					String s1 = callback.activity.getString(2131493524);
					callback.showFragment(0, PrimaryListFragment.newInstance(s1), true);
					callback.activity.getTitleController().onNavigation(Dictionary.Navigation.DO_TASK);
					callback.activity.getStatController().onNavigation(Dictionary.Navigation.DO_TASK);
				}
				break;
			case 4:
				if (callback.isActive()) {
					callback.popToRoot();
					String s3 = callback.activity.getString(2131493526);
					callback.showFragment(0, TabbedListFragment.newInstance(s3), true);
					callback.activity.getTitleController().onNavigation(Dictionary.Navigation.PLAY_PLOY);
					callback.activity.getStatController().onNavigation(Dictionary.Navigation.PLAY_PLOY);
				}
				break;
			}

			// The highlight swap comes after navigation, so a tab that returned early keeps the
			// old look. selectedTab is updated last because resetSelectedTab still needs the
			// previous tab.
			resetSelectedTab();
			highlightTab(paramTab);
			activity.onTabChanged(i);
			selectedTab = paramTab;
		}
	}

	public final void init(NavigationManager callback, MainActivity activity) {
		this.activity = activity;
		this.callback = callback;

		// Only the tab whose index equals this value starts highlighted and becomes selectedTab.
		int selectedIndex = this.activity.getSelectedTabIndex();

		LayoutInflater inflater = LayoutInflater.from(getContext());

		for (int i = 0; i < titles.length; i++) {
			// attachToRoot is false so addView can place the tab with the shared weighted layout
			// params.
			final LinearLayout layout = (LinearLayout) inflater.inflate(2130968708, this, false);
			ImageView icon = (ImageView) layout.findViewById(2131427581);
			TextView label = (TextView) layout.findViewById(2131427582);
			if (i == selectedIndex) {
				selectedTab = layout;
				icon.setImageResource(selectedIcons[i]);
				label.setTextColor(getResources().getColor(2131230867));
			} else {
				icon.setImageResource(normalIcons[i]);
				label.setTextColor(getResources().getColor(2131230866));
			}

			label.setText(titles[i]);
			// the tab's index is kept as its tag
			layout.setTag(Integer.valueOf(i));
			layout.setOnClickListener(new TabClickListener2(this));
			addView(layout, i, tabLayoutParams);
		}

		// Child 1 is the second tab. getTabContainer exposes it, and DocImageView selects it for
		// banner types 7 and 10.
		tabContainer = ((LinearLayout) getChildAt(1));
		badgeView = new BadgeView(getContext(), tabContainer);
		badgeView.setBackgroundResource(2130837977);
		badgeView.setBadgePosition(2);
		badgeView.setBadgeMargin(6, 6);
		badgeView.show();
	}
}
