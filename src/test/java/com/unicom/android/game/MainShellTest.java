package com.unicom.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.tabcommunity.CommunityActivity;
import com.unicom.android.tabflow.FlowMainCenter;
import com.unicom.android.tabrecommend.RecommendActivity;
import com.unicom.android.widget.TopTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/** The five-tab shell with its links to a tab, and the hidden server-info screen. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Test
    public void fiveTabsSwitchAndBackTwiceExits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] titles = {"推荐", "礼包", "流量", "社区", "我"};
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) MainActivity.tabViews[i].findViewById(R.id.item_name)).getText().toString());
        }
        assertTrue(hostCurrentTab(main) instanceof RecommendActivity);
        MainActivity.tabViews[3].performClick();
        assertTrue(hostCurrentTab(main) instanceof CommunityActivity);

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLinkToATabOpensItOnItsSubTab() throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        ActivityLauncher.openMainTabWithSubTab(from, 2, 1); // the 流量 tab's 活动 page
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Activity flow = hostCurrentTab(main);
        assertTrue(flow instanceof FlowMainCenter);
        assertEquals(1, ((ViewPager) flow.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * Plays the tab host (Robolectric's TabHost starts no tab activity): starts the selected tab's
     * content intent and makes it the group's current activity, as ActivityGroup would.
     */
    private static Activity hostCurrentTab(MainActivity main) throws Exception {
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(
                shadowOf((TabHost) main.findViewById(R.id.tabhost)).getCurrentTabSpec());
        Intent intent = spec.getContentAsIntent();
        Activity tab = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(main).setCurrentActivity(tab);
        return main.getCurrentActivity();
    }

    @Test
    public void serverInfoOpensOnlyOnALongPressRightAfterADoubleTap() {
        Activity host = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        View icon = ((TopTitleBar) host.findViewById(R.id.me_title_include)).getLeftIcon(); // the 推荐 title's icon
        icon.performClick();
        icon.performLongClick();
        assertNull(shadowOf(host).getNextStartedActivity());

        icon.performClick();
        icon.performClick();
        icon.performLongClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TempConfigActivity.class.getName(), next.getComponent().getClassName());

        TempConfigActivity info = Robolectric.buildActivity(TempConfigActivity.class, next).setup().get();
        assertEquals("SERVER_URL:127.0.0.1", ((TextView) info.findViewById(R.id.serverurl)).getText().toString());
        assertEquals("SERVER_PORT:18080", ((TextView) info.findViewById(R.id.serverport)).getText().toString());
    }
}
