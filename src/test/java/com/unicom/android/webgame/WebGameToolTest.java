package com.unicom.android.webgame;

import static com.unicom.android.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.model.Placement;
import com.unicom.android.tabrecommend.RecommendDataManager;
import com.unicom.android.tabrecommend.RecommendTab;
import com.unicom.android.tabrecommend.RecommendTabTest;
import com.unicom.android.tabrecommend.recommend.RecommendItem2;
import com.unicom.stub.server.ApiServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An H5 banner in the recommend feed starts LayaActivity, which hands the game to the (stand-in) Laya engine. */
@RunWith(RobolectricTestRunner.class)
public class WebGameToolTest {

    @Test
    public void anH5BannerInTheFeedOpensTheEngineScreenWithItsGame() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        Activity from = Robolectric.setupActivity(Activity.class);
        RecommendTabTest.storeServerTemplate(from);
        RecommendTab tab = new RecommendTab(from, from.getLayoutInflater(), new ViewPager(from));
        final ArrayList items = RecommendDataManager.getInstance().getItems();
        int title = 0;
        while (!"RECOMMEND_GAME".equals(((RecommendItem2) items.get(title)).info.type)) title++;
        ListView list = (ListView) tab.getView(null).findViewById(R.id.listview);
        int headers = list.getHeaderViewsCount();
        list.getAdapter().getView(headers + title, null, list); // binding the 精品推荐 title loads its placements
        waitFor(() -> h5Banner(items) >= 0);
        list.getAdapter().getView(headers + h5Banner(items), null, list).performClick();

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LayaActivity.class.getName(), intent.getComponent().getClassName());
        String url = ((Placement) ((RecommendItem2) items.get(h5Banner(items))).data).banner.linkUrl;
        assertTrue(url.startsWith("http://127.0.0.1:18080/h5/"));
        assertEquals(url, intent.getStringExtra("StartPlugin"));

        LayaActivity game = Robolectric.buildActivity(LayaActivity.class, intent).setup().get();
        assertTrue(showsText(game.getWindow().getDecorView(), url));
        assertEquals(game, LayaActivity.newActivity);
    }

    @Test
    public void aGameStartedWithoutSourceTagsStillOpens() {
        // a grid cell of the recommend feed dispatches with an empty source: the Option extra is "source,;"
        Activity from = Robolectric.setupActivity(Activity.class);
        WebGameTool.start(from, "http://127.0.0.1:18080/h5/1001");
        Intent intent = shadowOf(from).getNextStartedActivity();
        LayaActivity game = Robolectric.buildActivity(LayaActivity.class, intent).setup().get();
        assertTrue(showsText(game.getWindow().getDecorView(), "http://127.0.0.1:18080/h5/1001"));
    }

    static int h5Banner(ArrayList items) {
        for (int i = 0; i < items.size(); i++) {
            Object data = ((RecommendItem2) items.get(i)).data;
            if (data instanceof Placement && ((Placement) data).banner != null && ((Placement) data).banner.resType == 6) return i;
        }
        return -1;
    }

    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
