package com.unicom.android.tabflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.volley.Response;
import com.unicom.android.actions.ConfigLoader;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.MainActivity;
import com.unicom.android.game.R;
import com.unicom.android.login.AccountManager;
import com.unicom.stub.server.ApiServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The 流量 tab shows the server's flow packages and activities; signing in is recorded, shown, and works once a day. */
@RunWith(RobolectricTestRunner.class)
public class FlowSignInTest {

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /** The 流量 tab as the tab host starts it (Robolectric's TabHost starts no tab activity), on its 活动 page. */
    private static FlowMainCenter flowTabOnActivitiesPage(MainActivity main) throws Exception {
        MainActivity.tabViews[2].performClick();
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf((TabHost) main.findViewById(R.id.tabhost)).getCurrentTabSpec());
        Intent intent = spec.getContentAsIntent();
        FlowMainCenter flow = Robolectric.buildActivity(FlowMainCenter.class, intent).setup().get();
        shadowOf(main).setCurrentActivity(flow);
        flow.mTabContainer.getPlayTabStrip().getChildAt(1).performClick(); // the 活动 title
        assertEquals(1, ((ViewPager) flow.findViewById(R.id.viewPager)).getCurrentItem());
        TextView lastDay = (TextView) flow.findViewById(R.id.tv_m_seven); // the week's sign-in awards
        waitFor(() -> lastDay.getText().length() > 0);
        return flow;
    }

    @Test
    public void flowTabShowsPackagesAndActivitiesAndSignsInOnceADay() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountManager.getInstance(main); // made at the start, it signs out; then a person logs in
        PrefKeys.loginState.set(true);
        PrefKeys.userId.set("3" + System.nanoTime() % 100000);
        PrefKeys.phoneNum.set("13800138000");
        // the order page's address comes with the server's initialize, saved as the splash saves it
        ConfigLoader config = new ConfigLoader(main);
        config.requestInitialize((Response.Listener) r -> {
            try {
                config.saveConfig(new JSONObject((String) r), (String) r);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, null);
        waitFor(() -> !"".equals(PrefKeys.schoolOrderUrl.get()));

        FlowMainCenter flow = flowTabOnActivitiesPage(main);
        // 游戏包: the web view opened the server's flow-package page
        String page = shadowOf((WebView) flow.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page.startsWith((String) PrefKeys.schoolOrderUrl.get()));
        try (Scanner in = new Scanner(new URL(page).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("游戏定向流量包"));
        }
        // 活动: the flow activities and tasks, and the user's flow
        ListView list = (ListView) flow.findViewById(R.id.listview);
        waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        TextView flowValue = (TextView) flow.findViewById(R.id.tv_flow_value);
        waitFor(() -> "0".equals(flowValue.getText().toString()));

        TextView signIn = (TextView) flow.findViewById(R.id.tv_do_regist);
        assertTrue(signIn.isEnabled());
        signIn.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("签到成功"));
        waitFor(() -> "5".equals(flowValue.getText().toString())); // the first day's award is counted and shown
        assertFalse(signIn.isEnabled());
        // the same day the tab offers no second sign-in
        assertFalse(flowTabOnActivitiesPage(main).findViewById(R.id.tv_do_regist).isEnabled());
    }
}
