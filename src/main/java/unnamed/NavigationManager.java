/*
 * Drives the main activity's content area: each open method builds a fragment and passes it to
 * showFragment with a navigation id. showFragment replaces the content frame and pushes a matching
 * NavigationState onto backStack, while adding the transaction to the fragment back stack under
 * the state's token. backStack is kept in step with the FragmentManager stack, so every push or
 * pop on one is paired with one on the other. Id 0 marks root pages, which are shown by popping to
 * the root and replacing it. The open methods do nothing while the activity is missing or stopped.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.navigationmanager.NavigationState;
import com.unicom.android.game.protos.Browse;
import com.unicom.android.game.remoting.api.model.PrizeBase;
import com.unicom.android.game.remoting.api.model.PrizeInfo;
import com.unicom.android.game.remoting.api.model.PrizeInfo.AdType;
import com.unicom.android.game.resource.model.Dictionary;
import com.unicom.android.game.utils.MainThreadStack;

import java.util.EmptyStackException;
import java.util.Stack;
import java.util.UUID;

public final class NavigationManager {
    public MainActivity activity;
    public FragmentManager fragmentManager;

    /**
     * Mirrors the FragmentManager back stack one-for-one; its size tells goBack whether only the
     * root page is left.
     */
    public final Stack<NavigationState> backStack = new MainThreadStack<NavigationState>();

    public NavigationManager(MainActivity activity) {
        attachActivity(activity);
    }

    /**
     * Only id 0, the root pages, shows the drawer menu; every other id hides it.
     */
    private void updateDrawerState(int id) {
        if (id == 0) {
            this.activity.setMenuVisible(true);
        } else {
            this.activity.setMenuVisible(false);
        }
    } 

    public final int getCurrentNavId() {
        // An empty stack counts as id 0, so the menu becomes visible if the last entry is popped.
        return this.backStack.isEmpty() ? 0 : this.backStack.peek().id;
    }

    public final BaseFragment getCurrentFragment() {
        return (BaseFragment) this.fragmentManager.findFragmentById(Integer.valueOf(R.id.content_frame).intValue());
    }

    public final void popToRoot() {
        // Pops both stacks in step until one entry is left; FragmentManager.popBackStack only
        // schedules each pop, so the fragments change when the pending transactions run.
        while (this.backStack.size() > 1) {
            this.backStack.pop();
            this.fragmentManager.popBackStack();
        }
    }

    public final void openGameMenu(int appId) {
        if (isActive()) {
            popToRoot();

            HotBrowseFragment fragment = HotBrowseFragment.newInstance(this.activity.getString(R.string.nav_game_menu), appId);
            // true makes this page replace the root left by popToRoot instead of stacking above
            // it.
            showFragment(0, fragment, true);
            UnicomApp.getInstance().getEventTracker().onShowNavigation(Dictionary.Navigation.GAME);
        }
    }

    public final void showFragment(int navId, Fragment fragment, boolean isBackFragment) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();

        transaction.replace(Integer.valueOf(R.id.content_frame).intValue(), fragment);

        // Replacing drops the current top from both stacks first: starting from one root entry,
        // the pop leaves none and the push below brings the size back to one.
        if (isBackFragment) {
            if (!this.backStack.isEmpty()) {
                this.backStack.pop();
            }
            this.fragmentManager.popBackStack();
        }

        NavigationState state = new NavigationState(navId);
        // The state's token names the transaction in the fragment back stack, pairing the two
        // entries.
        transaction.addToBackStack(state.token);
        transaction.isEmpty();
        this.backStack.push(state);
        transaction.commit();
        updateDrawerState(navId);
    }

    public final void openInformation(long id) {
        if (isActive()) {
            InfoDetailFragment fragment = InfoDetailFragment.newInstance(id, 1);
            showFragment(1, fragment, false);
        }
    }

    public final void openSubject(long id, String title) {
        if (isActive()) {
            ListTabFragment fragment = ListTabFragment.newInstance(id, title);
            showFragment(4, fragment, false);
        }
    }

    public final void attachActivity(MainActivity activity) {
        this.activity = activity;
        this.fragmentManager = this.activity.getSupportFragmentManager();
    }

    public final void showPrizeBase(PrizeBase prizeBase, int giftType) {
        Fragment fragment = null;
        // Only CHARGE and ENTITY prizes open a page, both under id 9; other types show nothing.
        switch (prizeBase.getType()) {
        case CHARGE:
            fragment = MobileFragment.newInstance(prizeBase, giftType);
            showFragment(9, fragment, false);
            break;
        case ENTITY:
            fragment = AddressFragment.newInstance(prizeBase, giftType);
            showFragment(9, fragment, false);
            break;
        default:
            break;
        }
    }

    public final void showPrize(PrizeInfo prizeInfo) {
        switch (prizeInfo.getType()) {
        case AD: {
            String taskId = UUID.randomUUID().toString();
            AdType adType = prizeInfo.getAdType();
            // DETAIL ads open an app detail page titled with the ad title, SUBJECT ads open a
            // subject list and INFORMATION ads open an information detail page; other ad types
            // show nothing. In each case the ad link id is parsed into a number.
            if (adType == AdType.DETAIL) {
                long id = ProductIdParser.parse(prizeInfo.getAdLinkId());
                taskId = prizeInfo.getAdTitle();
                openNoticeOrReplace(taskId, id, true);
            } else if (adType == AdType.SUBJECT) {
                openSubject(ProductIdParser.parse(prizeInfo.getAdLinkId()), prizeInfo.getAdTitle());
            } else {
                if (adType == AdType.INFORMATION) {
                    InfoDetailFragment fragment = InfoDetailFragment.newInstance(ProductIdParser.parse(prizeInfo.getAdLinkId()), 1);
                    showFragment(1, fragment, false);
                }
            }
        }
            break;
        case COUPON:
            // Coupons open under id 9, with a freshly generated random UUID string passed along.
            showFragment(9, CouponDetailFragment.newInstance(prizeInfo, UUID.randomUUID().toString()), false);
            break;
        default:
            break;
        }
    }

    public final void openNotice(String title, long id) {
        if (isActive()) {
            AppDetailPagerFragment fragment = AppDetailPagerFragment.newInstanceForType(title, id, 0);
            showFragment(1, fragment, false);
        }
    }

    public final void openNoticeOrReplace(String title, long id, boolean replace) {
        if (isActive()) {
            AppDetailPagerFragment fragment = AppDetailPagerFragment.newInstanceWithFlag(title, id, replace);
            showFragment(1, fragment, false);
        }
    }

    public final void registerCallback(FragmentManager.OnBackStackChangedListener callback) {
        this.fragmentManager.addOnBackStackChangedListener(callback);
    }

    public final boolean isActive() {
        return (this.activity != null) && (!this.activity.isStopped());
    }
 
    public final void openManagement() {
        if (isActive()) {
            popToRoot();
            DownloadManagementFragment fragment = DownloadManagementFragment.newInstance(this.activity.getString(R.string.management), 1);
            // Unlike the root pages, management is pushed above the remaining root entry, so going
            // back returns to that root.
            showFragment(3, fragment, false);
        }
    }
 
    public final boolean goBack() {
        // Refuses when the activity is absent or stopped, or when only the root entry remains, so
        // goBack never pops the root page.
        return (this.activity != null) && (!this.activity.isStopped()) && (this.backStack.size() != 1) && goBackInternal();
    }

    private boolean goBackInternal() {
        boolean result = false;
        // An empty backStack makes pop throw EmptyStackException, which is reported as false
        // before the fragment stack is touched.
        try {
            this.backStack.pop();
            this.fragmentManager.popBackStack();
            updateDrawerState(getCurrentNavId());
            result = true;
        } catch (EmptyStackException ese) {
        }
        return result;
    }
 
    public final void openConsultation() {
        if (isActive()) {
            popToRoot();

            Fragment fragment = SecondaryListFragment.newInstance(this.activity.getString(R.string.nav_consultation_menu));
            showFragment(0, fragment, true);
            UnicomApp.getInstance().getEventTracker().onShowNavigation(Dictionary.Navigation.CONSULTATION);
        }
    }

    /** A game's detail page; id is the product id as text. */
    public final void openDetail(String title, String id, Dictionary.PathSource pathSource) {
        // ProductIdParser turns the text id into the numeric id that openNotice expects.
        openNotice(title, ProductIdParser.parse(id));
    }

    /** The games of one category, id as text. */
    public final void openList(String title, String categoryId) {
        if (isActive()) {
            showFragment(5, GameListFragment.newInstance(ProductIdParser.parse(categoryId), title, null), false);
        }
    }

    /** The games found by a key. */
    public final void openKeywordList(String key, String title) {
        if (isActive()) {
            // Keyword lists pass category 0 and the key, while openList passes the parsed category
            // and no key.
            showFragment(5, GameListFragment.newInstance(0, title, key), false);
        }
    }

    /** A root page: the section lists. */
    public final void openSection(String title) {
        if (isActive()) {
            popToRoot();
            showFragment(0, PrimaryListFragment.newInstance(title), true);
        }
    }

    /** A root page: the tabbed type lists. */
    public final void openTitledPage(String title) {
        if (isActive()) {
            popToRoot();
            showFragment(0, TabbedListFragment.newInstance(title), true);
        }
    }

    /** A root page: my games and profile, opened on the given tab. */
    public final void openTabbedPage(int page, String title) {
        if (isActive()) {
            popToRoot();
            GamesAndProfileTabs fragment = GamesAndProfileTabs.newInstance(title);
            // currentPage is set before showFragment commits, so the fragment opens on that tab.
            fragment.currentPage = page;
            showFragment(0, fragment, true);
        }
    }

    /** A browse entry picked from a listing opens its subject list. */
    public final void onBrowseSelected(int id, String title, Browse browse) {
        openSubject(id, title);
    }
}
