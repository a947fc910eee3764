/*
 * A left-hand navigation drawer that switches its side content between a logged-out register and
 * login view and a logged-in pager of play tabs. init must run first. It stores the activity and
 * navigation manager, installs the drawer toggle, shows the logged-out view, sets the drawer width
 * and subscribes to tab changes. updateUser then chooses a mode from the account manager: it
 * builds the pager once and afterwards only swaps panel visibility, or releases the pager on
 * logout. A non-null viewPager marks that the pager is shown, which toggleDrawer and onTabsChanged
 * check. As the pager's listener, this class forwards scroll events to the tab strip and, on
 * selection, updates the adapter, the title bar and the page tracker.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.PlayTabContainer;
import com.unicom.android.game.remoting.api.model.UserToc;

import unnamed.PlayDrawerToggle;
import unnamed.PlayPagerAdapter;
import unnamed.TabsChangeListener;
import unnamed.NavigationManager;

public class PlayDrawerLayout extends DrawerLayout implements ViewPager.OnPageChangeListener, TabsChangeListener {
    private PlayDrawerToggle drawerToggle;
    private PlayDrawerSideContentLayout sideContent;
    private PlayPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private NavigationManager pageConfig;
    private PlayTabContainer tabContainer;
    private MainActivity activity;

    public PlayDrawerLayout(Context context) {
        this(context, null);
    }

    public PlayDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sets the shadow drawn beside a drawer that opens from the left edge.
        setDrawerShadow(R.drawable.nav_shadow, Gravity.LEFT);
    }

    public static MainActivity getActivity(PlayDrawerLayout layout) {
        return layout.activity;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Every drawer method below dereferences this, so none of them works before inflation.
        sideContent = (PlayDrawerSideContentLayout) findViewById(R.id.navigation);
    }

    /**
     * Shows the tab panel and hides the footer, then sets up register and login. These steps read
     * activity and pageConfig, which are only set by init.
     */
    private void showSideContent() {
        sideContent.getTabPanel().setVisibility(View.VISIBLE);
        sideContent.getFooterView().setVisibility(View.GONE);
        final PlayDrawerSideContentLayout side = sideContent;
        MainActivity activity1 = activity;
        NavigationManager actionCallback = pageConfig;
        side.initRegister(activity1);
        sideContent.initLogin(activity, pageConfig);
    }

    /**
     * The listener is attached after the adapter is set. The explicit calls then put the tab
     * indicator and selection on page 0 directly. The title and the adapter's current page change
     * only if the pager itself reports a selection.
     */
    private void showPager() {
        sideContent.getTabPanel().setVisibility(View.GONE);
        sideContent.getFooterView().setVisibility(View.VISIBLE);
        viewPager = sideContent.getViewPager();
        tabContainer = sideContent.getTabContainer();

        //NOTE: 填充ViewPager的数据
        pagerAdapter = new PlayPagerAdapter(activity,
                LayoutInflater.from(activity),
                pageConfig,
                UnicomApp.getInstance().getPlayTabs());
        viewPager.setAdapter(pagerAdapter);
        tabContainer.setTabTextColor(getResources().getColor(R.color.card_status_normal));
        tabContainer.setViewPager(viewPager);
        tabContainer.setVisibility(View.VISIBLE);
        tabContainer.setIndicatorColor(getResources().getColor(R.color.main_theme));
        viewPager.setOnPageChangeListener(this);
        this.onPageScrolled(0, 0, 0);
        viewPager.setCurrentItem(0, true);
        tabContainer.onPageSelected(0);
    }

    /**
     * Removes the listener before clearing the adapter, so no callbacks reach a null tabContainer.
     * Nulling viewPager marks the pager as gone. Does nothing when no pager is shown.
     */
    private void releasePager() {
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
            viewPager.setAdapter(null);
            viewPager = null;
            pagerAdapter = null;
            tabContainer = null;
        }
    }

    public final ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    /**
     * The toggle is reset even when the drawer is already closed.
     */
    public final void hideDrawer() {
        if (drawerToggle != null) {
            PlayDrawerToggle.reset(drawerToggle);
        }

        if (isDrawerOpen(sideContent)) {
            closeDrawer(sideContent);
        }
    }

    /**
     * When opening with the pager shown, it first moves the indicator and page to position, which
     * must be a valid tab index.
     */
    public final void toggleDrawer(int position) {
        if (isDrawerOpen(sideContent)) {
            // 如果菜单已经打开
            closeDrawer(sideContent);
        } else {
            if (viewPager != null) {
                onPageScrolled(position, 0, 0);
                viewPager.setCurrentItem(position, true);
                tabContainer.onPageSelected(position);
            }
            openDrawer(sideContent);
        }
    }

    /**
     * The fields are assigned before showSideContent and bindClickListeners, which read them. The
     * width is written into the existing layout params object.
     */
    public final void init(MainActivity activity, NavigationManager page, int width) {
        this.activity = activity;
        this.pageConfig = page;
        this.drawerToggle = new PlayDrawerToggle(this, activity, this);
        this.setDrawerListener(drawerToggle);
        showSideContent();
        this.sideContent.bindClickListeners(activity, pageConfig, this);

        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) sideContent.getLayoutParams();
        params.width = width;
        drawerToggle.syncState();
        UnicomApp.getInstance().getTabsChangeNotifier().addListener(this);
    }

    /**
     * When the user is logged in, the pager is built only on the first call, and later calls just
     * swap panel visibility. The profile update receives both the passed user and the account
     * manager's current user.
     */
    public final void updateUser(UserToc user) {
        if (!UnicomApp.getInstance().getAccountManager().isLoggedOut()) {
            if (viewPager == null) {
                showPager();
            } else {
                sideContent.getTabPanel().setVisibility(View.GONE);
                sideContent.getFooterView().setVisibility(View.VISIBLE);
            }

            sideContent.updateProfile(pageConfig, this, user, UnicomApp.getInstance().getAccountManager().currentUser);
        } else {
            // On logout, the pager is torn down before the register and login view is restored.
            releasePager();
            showSideContent();
        }
    }

    public final void openSideContent() {
        openDrawer(sideContent);
    }

    @Override
    public final void onTabsChanged(int resId) {
        // resId is ignored, and a shown pager is rebuilt from the current play tabs.
        if (viewPager != null) {
            releasePager();
            showPager();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only reached while the pager is shown, because releasePager removes this listener before
        // tabContainer is nulled.
        tabContainer.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabContainer.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        tabContainer.onPageSelected(position);
        pagerAdapter.setCurrentPage(position);
        // Both the title and the tracked page name come from the adapter's tab name at the
        // selected position.
        activity.getTitleBar().setTitle(pagerAdapter.getTabName(position).toString());
        activity.getPageTracker().trackPage(pagerAdapter.getTabName(position).toString());
    }

    public final void syncToggle() {
        // Requires init to have created the toggle.
        drawerToggle.syncState();
    }

    public final void resetSideContent() {
        PlayDrawerSideContentLayout side = sideContent;
        PlayDrawerSideContentLayout.prepare();
    }
}
