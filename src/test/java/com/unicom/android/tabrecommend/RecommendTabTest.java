package com.unicom.android.tabrecommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.detailsclassification.DetailsClassificationActivity;
import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.tabrecommend.b.RankingItem;
import com.unicom.android.tabrecommend.recommend.RecommendItem2;
import com.unicom.stub.server.ApiServer;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4 the recommend feed and its tabs, J5 categories and rankings, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTabTest {
    Activity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        activity = Robolectric.setupActivity(Activity.class);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    @Test
    public void feedListsTheStoredModulesAndPagesTheRecommendListIn() throws Exception {
        PrefKeys.template.set("[{\"type\":\"HOT_GAME\",\"name\":\"热门\",\"load_url\":\"/hotGames.do\"},"
                + "{\"type\":\"NO_SUCH\"},{\"type\":\"GIFT\",\"load_url\":\"/recGifts.do\"}]");
        RecommendTab tab = new RecommendTab(activity, activity.getLayoutInflater(), new ViewPager(activity));
        final ArrayList items = RecommendDataManager.getInstance().getItems();
        // carousel (10), hot games (2), gift title (3), then the fixed RECOMMEND title (3)
        assertEquals("[[type=10], [type=2], [type=3], [type=3]]", items.toString());

        // binding the RECOMMEND title starts its loader: the 11 games of commonChoice.do follow as rows
        tab.adapter.getView(3, null, null);
        waitFor(() -> items.size() == 15);
        assertEquals("[type=0]", items.get(14).toString());
        assertEquals("开心消消乐园", ((GameInfo) ((RecommendItem2) items.get(4)).data).gameName);
    }

    @Test
    public void unknownModuleTypeGetsNoRow() {
        ModuleItem module = new ModuleItem();
        module.type = "NO_SUCH";
        assertNull(RecommendItem2.fromInfo(module));
    }

    @Test
    public void specialOfferTabOnlyWithItsPreferenceAndTheOnlineTabStaysOff() {
        PrefKeys.onlineGameSwitch.set(true);
        PrefKeys.yiyuanbao.set("");
        assertEquals(3, new RecommendPagerAdapter(activity, activity.getLayoutInflater()).getCount());

        PrefKeys.yiyuanbao.set("1");
        RecommendPagerAdapter tabs = new RecommendPagerAdapter(activity, activity.getLayoutInflater());
        assertEquals(4, tabs.getCount());
        assertEquals("特惠包", tabs.getPageTitle(3).toString());
    }

    @Test
    public void categoryTagOpensItsSubCategoryAndMoreTheWholeGroup() throws Exception {
        final CategoryTab tab = new CategoryTab(activity, activity.getLayoutInflater());
        waitFor(() -> tab.items.size() == 4);
        View row = tab.adapter.getView(1, null, null);
        ViewGroup tags = (ViewGroup) row.findViewById(R.id.mygrid);
        assertEquals(2, tags.getChildCount());

        tags.getChildAt(1).findViewById(R.id.tag).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsClassificationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("selectindex", -2));
        assertEquals(tab.items.get(1), opened.getSerializableExtra("INTENT_KEY_DATA"));

        row.findViewById(R.id.more).performClick();
        assertEquals(-1, shadowOf(activity).getNextStartedActivity().getIntExtra("selectindex", -2));
    }

    @Test
    public void rankingListsTheWeekHotGames() throws Exception {
        final RankingTab tab = new RankingTab(activity, activity.getLayoutInflater());
        waitFor(() -> tab.weekHotItems.size() == 12);
        assertEquals("开心消消乐园", ((RankingItem) tab.weekHotItems.get(0)).game.gameName);
    }
}
