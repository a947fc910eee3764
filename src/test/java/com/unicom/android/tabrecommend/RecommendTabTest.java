package com.unicom.android.tabrecommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unicom.android.actions.ConfigLoader;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.detailsclassification.DetailsClassificationActivity;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.model.Placement;
import com.unicom.android.model.Section;
import com.unicom.android.model.TypeItem;
import com.unicom.android.tabrecommend.b.RankingItem;
import com.unicom.android.tabrecommend.recommend.ChannelCollectionsView;
import com.unicom.android.tabrecommend.recommend.CurrentHotView;
import com.unicom.android.tabrecommend.recommend.DajiawanView;
import com.unicom.android.tabrecommend.recommend.RecommendAdapter;
import com.unicom.android.tabrecommend.recommend.RecommendItem2;
import com.unicom.android.tabrecommend.recommend.RecommendListView;
import com.unicom.android.tabrecommend.recommend.RecommendNoticeView;
import com.unicom.android.tabrecommend.recommend.RecommendPreheatingPage;
import com.unicom.stub.server.ApiServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recommend feed and its tabs, categories and rankings, on the stand-in server. */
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

    /** The template of the stand-in's initialize.do, stored as the start stores it. */
    public static void storeServerTemplate(Activity activity) throws Exception {
        final ConfigLoader config = new ConfigLoader(activity);
        config.requestInitialize(response -> {
            try {
                config.saveConfig(new JSONObject((String) response), (String) response);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }, null);
        waitFor(() -> !TextUtils.isEmpty((String) PrefKeys.template.get()));
    }

    @Test
    public void feedListsTheServersModulesOnceAndPagesTheRecommendListIn() throws Exception {
        storeServerTemplate(activity);
        RecommendTab tab = new RecommendTab(activity, activity.getLayoutInflater(), new ViewPager(activity));
        final ArrayList items = RecommendDataManager.getInstance().getItems();
        int recommendTitles = 0;
        for (Object item : items) {
            recommendTitles += "RECOMMEND".equals(((RecommendItem2) item).info.type) ? 1 : 0;
        }
        assertEquals(1, recommendTitles);

        // binding the RECOMMEND title (the last row) starts its loader: the 11 games of commonChoice.do follow as rows
        final int title = items.size() - 1;
        tab.adapter.getView(title, null, null);
        waitFor(() -> items.size() == title + 12);
        assertEquals("[type=0]", items.get(title + 11).toString());
        assertEquals("开心消消乐园", ((GameInfo) ((RecommendItem2) items.get(title + 1)).data).gameName);
    }

    static RecommendItem2 module(int viewType, String loadUrl) {
        RecommendItem2 item = new RecommendItem2();
        item.viewType = viewType;
        item.info = new ModuleItem();
        item.info.name = "模块";
        item.info.loadUrl = loadUrl;
        return item;
    }

    /** The state (loading, retry, empty) a row's page-state container shows over its content, or null. */
    static View shownState(View row) {
        PageStateContainer state = (PageStateContainer) row.findViewById(R.id.page_state_container);
        View front = state.getChildAt(state.getChildCount() - 1);
        return state.getVisibility() == View.VISIBLE && front.getVisibility() == View.VISIBLE ? front : null;
    }

    @Test
    public void recommendListGameCellOpensItsGame() throws Exception {
        final RecommendItem2 item = module(0, "/recommendGame.do");
        RecommendListView view = new RecommendListView(activity, activity.getLayoutInflater(), new RecommendAdapter(activity));
        view.processItem(item, 0);
        waitFor(() -> item.subItems != null);
        ViewGroup grid = (ViewGroup) view.getView(null).findViewById(R.id.mygrid);
        int last = grid.getChildCount() - 1;
        grid.getChildAt(last).performClick();
        GameInfo opened = (GameInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("INTENT_KEY_DATA");
        assertEquals(((Placement) item.subItems.get(last)).game.gameName, opened.gameName);
    }

    @Test
    public void channelAndHotViewsReboundBeforeTheirAnswerLoadTheNewItemsOwnList() throws Exception {
        RecommendItem2 first = module(15, "/categoryList.do");
        final RecommendItem2 second = module(15, "/entranceList.do");
        ChannelCollectionsView view = new ChannelCollectionsView(activity, activity.getLayoutInflater(), new RecommendAdapter(activity));
        view.processItem(first, 0);
        view.processItem(second, 5); // the row is recycled before the first answer comes back
        waitFor(() -> second.subItems != null && shownState(view.getView(null)) == null);
        assertEquals("单机", ((TypeItem) second.subItems.get(0)).name);
        assertEquals(3, ((ViewGroup) view.getView(null).findViewById(R.id.mygrid)).getChildCount());

        final RecommendItem2 hot = module(2, "/hotGames.do");
        CurrentHotView hotView = new CurrentHotView(activity, activity.getLayoutInflater(), new RecommendAdapter(activity));
        hotView.processItem(module(2, "/weekHotList.do"), 0);
        hotView.processItem(hot, 5);
        waitFor(() -> hot.subItems != null && shownState(hotView.getView(null)) == null);
        assertEquals(8, hot.subItems.size());
        assertEquals("极速跑酷", ((GameInfo) hot.subItems.get(1)).gameName);
    }

    @Test
    public void preheatingCardReboundBeforeItsAnswerShowsTheNewItemsGame() throws Exception {
        final RecommendItem2 second = module(7, "/prePublish.do");
        RecommendPreheatingPage view = new RecommendPreheatingPage(activity, activity.getLayoutInflater());
        view.processItem(module(7, "/recActivity.do"), 0);
        view.processItem(second, 5); // the card is recycled before the first answer comes back
        waitFor(() -> second.data != null && shownState(view.getView(null)) == null);
        String name = ((GameInfo) second.data).gameName;
        assertEquals("新纪元战记", name); // prePublish.do's game
        assertEquals(name, ((TextView) view.getView(null).findViewById(R.id.preheating_name)).getText().toString());
    }

    @Test
    public void noticeCardReboundBeforeItsAnswerShowsTheNewItemsNotices() throws Exception {
        final RecommendItem2 second = module(11, "/getNoticeList.do");
        RecommendNoticeView view = new RecommendNoticeView(activity, activity.getLayoutInflater(), new RecommendAdapter(activity));
        view.processItem(module(11, "/recActivity.do"), 0);
        view.processItem(second, 5); // the card is recycled before the first answer comes back
        waitFor(() -> second.subItems != null && second.subItems.size() > 0 && shownState(view.getView(null)) == null);
        assertEquals("系统维护公告", ((Section) second.subItems.get(0)).title);
        assertEquals(3, ((ViewGroup) view.getView(null).findViewById(R.id.mygrid)).getChildCount());
    }

    @Test
    public void dajiawanRetryRequestsAgain() throws Exception {
        ApiServer.stop();
        DajiawanView view = new DajiawanView(activity, activity.getLayoutInflater());
        view.processItem(module(9, "/userEvents.do"), 0);
        waitFor(() -> shownState(view.getView(null)) != null && shownState(view.getView(null)).isClickable());
        ApiServer.start(ApiServer.DEFAULT_PORT);
        shownState(view.getView(null)).performClick();
        final ViewGroup games = (ViewGroup) ((ViewGroup) view.getView(null).findViewById(R.id.hs)).getChildAt(0);
        waitFor(() -> games.getChildCount() > 0);
    }

    @Test
    public void giftTitleBoundAgainInANewRowShowsTheGiftsReload() throws Exception {
        storeServerTemplate(activity);
        RecommendTab tab = new RecommendTab(activity, activity.getLayoutInflater(), new ViewPager(activity));
        final ArrayList items = RecommendDataManager.getInstance().getItems();
        RecommendItem2 giftTitle = null, otherTitle = null;
        for (Object row : items) {
            RecommendItem2 item = (RecommendItem2) row;
            if (item.viewType == 3 && "GIFT".equals(item.info.type)) giftTitle = item;
            if (item.viewType == 3 && "RECOMMEND_GAME".equals(item.info.type)) otherTitle = item;
        }
        final RecommendItem2 gift = giftTitle;
        View firstRow = tab.adapter.getView(items.indexOf(gift), null, null);
        waitFor(() -> ((RecommendItem2) items.get(items.indexOf(gift) + 1)).viewType == 4);
        tab.adapter.getView(items.indexOf(otherTitle), firstRow, null); // scrolled away, the row now shows another module's title
        View newRow = tab.adapter.getView(items.indexOf(gift), null, null);

        tab.forcedRefresh(); // as on log-in
        assertNotNull(shownState(newRow));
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
    public void rankingShowsTheCheckedListAndATapOpensItsGame() throws Exception {
        final RankingTab tab = new RankingTab(activity, activity.getLayoutInflater());
        activity.setContentView(tab.getView(null));
        waitFor(() -> tab.weekHotItems.size() == 12 && tab.newGameItems.size() > 0);
        assertEquals("开心消消乐园", ((RankingItem) tab.weekHotItems.get(0)).game.gameName);

        tab.newGameButton.performClick();
        tab.weekHotButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lays the screen out

        // a finger on the first week-hot row, where the user sees it
        View row = tab.weekHotListView.getChildAt(1);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        View screen = activity.getWindow().getDecorView();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 10, at[1] + row.getHeight() / 2, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GameInfo opened = (GameInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("INTENT_KEY_DATA");
        assertEquals("开心消消乐园", opened.gameName);
    }
}
