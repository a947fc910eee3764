package com.unicom.android.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;

import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The detail page's tabs are 详情 plus each of 礼包, 活动, 攻略 whose list came back non-empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailTabsAdapterTest {

    @Test
    public void optionalTabsFollowAllThreeRepliesInFixedOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] called = {false};
        // type 1 sends no tab requests; the replies are handed in as the listeners would.
        DetailTabsAdapter adapter = new DetailTabsAdapter(activity, activity.getLayoutInflater(),
                new GameInfo(), new ViewPager(activity), 1, new DetailCallback() {
                    public void onCallback() { called[0] = true; }
                });
        assertEquals(1, adapter.getCount());

        adapter.strategyJson = "{\"result\":0,\"data\":[{\"id\":1}]}";
        adapter.strategyLoaded = true;
        adapter.giftsJson = "{\"result\":0,\"data\":[{\"id\":2}]}";
        adapter.giftsLoaded = true;
        adapter.onTabDataReady();
        assertEquals("waits for the third reply", 1, adapter.getCount());

        adapter.infosJson = "{\"result\":0,\"data\":[]}";
        adapter.infosLoaded = true;
        adapter.onTabDataReady();
        assertEquals(3, adapter.getCount());
        assertEquals("详情", adapter.getPageTitle(0));
        assertEquals("礼包", adapter.getPageTitle(1));
        assertEquals("攻略", adapter.getPageTitle(2));
        assertTrue(called[0]);
    }

    @Test
    public void aFailedLastRequestStillBuildsTheTabs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DetailTabsAdapter adapter = new DetailTabsAdapter(activity, activity.getLayoutInflater(),
                new GameInfo(), new ViewPager(activity), 1, null);
        adapter.infosJson = "{\"result\":0,\"data\":[{\"id\":1}]}";
        adapter.infosLoaded = true;
        adapter.strategyJson = "{\"result\":0,\"data\":[{\"id\":2}]}";
        adapter.strategyLoaded = true;
        adapter.giftsRequest = new RequestStarter();
        // the gift request fails last, as its error listener reports it
        new GiftsErrorListener(adapter).onErrorResponse(null);
        assertEquals(3, adapter.getCount());
        assertEquals("活动", adapter.getPageTitle(1));
    }
}
