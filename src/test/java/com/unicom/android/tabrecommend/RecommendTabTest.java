package com.unicom.android.tabrecommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.tabrecommend.recommend.RecommendItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4: the recommend tab's pages and feed rows come from the stored preferences and module types. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTabTest {

    @Test
    public void feedListsCarouselThenStoredModulesThenTheRecommendList() {
        PrefKeys.template.set("[{\"type\":\"HOT_GAME\",\"name\":\"热门\",\"load_url\":\"/hot.do\"},"
                + "{\"type\":\"NO_SUCH\"},{\"type\":\"GIFT\",\"load_url\":\"/gift.do\"}]");
        Activity activity = Robolectric.setupActivity(Activity.class);
        new RecommendTab(activity, activity.getLayoutInflater(), new ViewPager(activity));

        // carousel (10), hot games (2), gift title (3), then the fixed RECOMMEND title (3)
        assertEquals("[[type=10], [type=2], [type=3], [type=3]]",
                RecommendDataManager.getInstance().getItems().toString());
        assertEquals("/commonChoice.do", RecommendItem2.recommendId);
    }

    @Test
    public void unknownModuleTypeGetsNoRow() {
        ModuleItem module = new ModuleItem();
        module.type = "NO_SUCH";
        assertNull(RecommendItem2.fromInfo(module));
    }

    @Test
    public void specialOfferTabOnlyWithItsPreferenceAndTheOnlineTabStaysOff() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PrefKeys.onlineGameSwitch.set(true);
        PrefKeys.yiyuanbao.set("");
        assertEquals(3, new RecommendPagerAdapter(activity, activity.getLayoutInflater()).getCount());

        PrefKeys.yiyuanbao.set("1");
        RecommendPagerAdapter tabs = new RecommendPagerAdapter(activity, activity.getLayoutInflater());
        assertEquals(4, tabs.getCount());
        assertEquals("特惠包", tabs.getPageTitle(3).toString());
    }
}
