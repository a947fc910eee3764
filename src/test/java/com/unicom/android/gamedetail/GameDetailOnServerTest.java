package com.unicom.android.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.actions.VideoPlayTipDialog;
import com.unicom.android.detailsinformation.DetailsInformationActivity;
import com.unicom.android.detailsstrategy.DetailsStrategyActivity;
import com.unicom.android.download.DownloadTestSupport;
import com.unicom.android.game.R;
import com.unicom.android.gamedetail.tabs.InfoTabFragment;
import com.unicom.android.gamedetail.videoplay.VideoPlayActivity;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.login.AccountManager;
import com.unicom.android.model.GameInfo;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tabrecommend.RankingTab;
import com.unicom.android.tabrecommend.RecommendTab;
import com.unicom.stub.server.ApiServer;

import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A game opened from the recommend tab's ranking, with its tabs; comments and impressions; its video; its
 * articles; on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailOnServerTest {
    Activity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        activity = Robolectric.setupActivity(Activity.class);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // delayed posts too
        }
        assertTrue(condition.call());
    }

    /** The detail page of the ranking's game in this row (1: 开心消消乐园, the week's hottest; 3: 仙剑奇缘), once its tabs are in. */
    DetailActivity openFromRanking(int row) throws Exception {
        final RankingTab ranking = new RankingTab(activity, activity.getLayoutInflater());
        waitFor(() -> ranking.currentListView.getAdapter().getCount() > 3);
        ranking.currentListView.performItemClick(null, row, row);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        final DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
        waitFor(() -> detail.pagerAdapter != null && detail.pagerAdapter.getCount() == 4);
        return detail;
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Whether a picture of an article's text has come in (its placeholder then takes the picture's size). */
    static boolean pictureIn(View view) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ImageSpan picture : text.getSpans(0, text.length(), ImageSpan.class)) {
                if (picture.getDrawable().getBounds().height() > 0) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pictureIn(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view of this tab's page, shown first (the pager builds the pages next to the shown one). */
    static View page(DetailActivity detail, int tab) {
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        return ((TabPage) detail.pagerAdapter.getTabData(null, tab)).getView(null);
    }

    @Test
    public void aDetailReplyThatIsNotJsonOffersARetry() throws Exception {
        // a gateway on the way answers with a page of its own
        DetailActivity detail = openFromRanking(1);
        detail.handleDetailResponse("<html>502 Bad Gateway</html>");
        assertEquals(View.VISIBLE, detail.pageStateContainer.getVisibility());
    }

    @Test
    public void gameFromTheRankingShowsDetailsScreenshotsGiftsAndStrategiesAndTabsSwitch() throws Exception {
        final DetailActivity detail = openFromRanking(1);
        assertEquals("开心消消乐园", ((TextView) detail.findViewById(R.id.temp_include).findViewById(R.id.li_title)).getText().toString());
        final ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
        ViewGroup strip = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.pager_tab_container)).getChildAt(0);
        assertEquals("详情|礼包|活动|攻略|", texts(strip));

        waitFor(() -> texts(page(detail, 0)).contains("开心消消乐园新手礼包"));
        waitFor(() -> texts(page(detail, 0)).contains("开心消消乐园：消除、休闲题材手游"));
        // the screenshot row holds the game's three pictures; a tap opens the viewer at that picture
        ViewGroup shots = (ViewGroup) page(detail, 0).findViewById(R.id.screen_shots_layout);
        GridView row = (GridView) ((ViewGroup) ((ViewGroup) shots.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(3, row.getAdapter().getCount());
        row.getAdapter().getView(2, null, row).performClick();
        ScreenshotsActivity viewer = Robolectric.buildActivity(ScreenshotsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewPager pictures = (ViewPager) viewer.findViewById(R.id.screen_shots);
        assertEquals(3, pictures.getAdapter().getCount());
        assertEquals(2, pictures.getCurrentItem());

        strip.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> ((ListView) page(detail, 1).findViewById(R.id.listview)).getCount() > 2);
        assertTrue(texts(page(detail, 1)).contains("开心消消乐园VIP特权礼包"));

        strip.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        waitFor(() -> texts(page(detail, 3)).contains("开心消消乐园 高手进阶技巧"));
    }

    @Test
    public void commentIsRefusedEmptyThenPostedAndListedAndAnImpressionCountsOnce() throws Exception {
        AccountManager.getInstance(RuntimeEnvironment.getApplication()); // made at the start, it signs out
        PrefKeys.userId.set("30009");
        PrefKeys.loginState.set(true);
        DetailActivity detail = openFromRanking(1);
        final View summary = page(detail, 0);
        summary.findViewById(R.id.btn_submmit_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        String comment = "三消里最耐玩的 " + System.nanoTime();
        ((EditText) summary.findViewById(R.id.edit_comment)).setText(comment);
        summary.findViewById(R.id.btn_submmit_comment).performClick();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        summary.findViewById(R.id.comment_bucket_container).findViewById(R.id.header_more).performClick();
        final CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> list.comments.size() > 0);
        assertTrue(texts(list.adapter.getView(0, null, list.listView)).contains(comment));

        // the first vote adds one to the label; the server then reports this user as voted
        waitFor(() -> ((ViewGroup) summary.findViewById(R.id.impress_flow_layout)).getChildCount() == 3);
        TextView label = (TextView) ((ViewGroup) summary.findViewById(R.id.impress_flow_layout)).getChildAt(0);
        String before = label.getText().toString();
        label.performClick();
        waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count(before) + 1, count(label.getText().toString()));
        final View again = page(openFromRanking(1), 0);
        waitFor(() -> ((ViewGroup) again.findViewById(R.id.impress_flow_layout)).getChildCount() == 3);
        label = (TextView) ((ViewGroup) again.findViewById(R.id.impress_flow_layout)).getChildAt(0);
        assertEquals(count(before) + 1, count(label.getText().toString()));
        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您已经投过票了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePlayButtonOpensTheVideoScreenOnTheGamesVideo() throws Exception {
        DetailActivity detail = openFromRanking(3);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.game_video_view).getVisibility());
        detail.startPlayButton.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        if (tip instanceof VideoPlayTipDialog) { // on a mobile network the app asks first
            tip.findViewById(R.id.btnright).performClick();
        }
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/img/video1001.mp4", ((GameInfo) opened.getSerializableExtra("INTENT_KEY_DATA")).videoUrl);
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, opened).setup().get();
        assertTrue(texts(video.findViewById(R.id.title)).contains("仙剑奇缘"));
    }

    @Test
    public void aRecommendedAppDownloadsFromItsRowWhichThenOffersToInstallIt() throws Exception {
        DownloadTestSupport.freshDownloads();
        new RecommendTab(activity, activity.getLayoutInflater(), new ViewPager(activity)); // it names the recommended list
        GameInfo gone = new GameInfo(); // a game the server no longer has: its page lists recommended apps
        gone.productId = "9999";
        final DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("INTENT_KEY_DATA", gone)).setup().get();
        waitFor(() -> detail.listView.getChildCount() > 2);
        assertTrue(texts(detail.listView.getChildAt(2)).startsWith("斗地主大师|"));
        detail.listView.getChildAt(2).findViewById(R.id.download_action_button).performClick();
        waitFor(() -> texts(detail.listView.getChildAt(2)).endsWith("|安装|"));
        DownloadTestSupport.forget();
    }

    @Test
    public void aNewsAndAStrategyArticleShowTheirTextAndPicture() throws Exception {
        DetailActivity detail = openFromRanking(1);
        final ListView news = (ListView) page(detail, 2).findViewById(R.id.listview);
        waitFor(() -> news.getCount() > 2);
        news.performItemClick(null, 1, 1);
        final Activity article = Robolectric.buildActivity(DetailsInformationActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(article.getWindow().getDecorView()).contains("开心消消乐园版本更新公告正文"));
        waitFor(() -> pictureIn(article.getWindow().getDecorView()));

        final ListView strategies = (ListView) page(detail, 3).findViewById(R.id.listview);
        waitFor(() -> strategies.getCount() > 3);
        strategies.performItemClick(null, 2, 2);
        final Activity strategy = Robolectric.buildActivity(DetailsStrategyActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(strategy.getWindow().getDecorView()).contains("开心消消乐园新手入门攻略正文"));
        waitFor(() -> pictureIn(strategy.getWindow().getDecorView()));
    }

    @Test
    public void articleListLoadsTheNextPageAfterAFullOneAndStopsAtAnEmptyOne() throws Exception {
        GameInfo game = new GameInfo();
        game.productId = "1001";
        InfoTabFragment tab = new InfoTabFragment(activity, activity.getLayoutInflater(), game);
        ApplicationTool.getInstance().getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            public boolean apply(Request<?> request) {
                return true; // page 1 is handed in below, as a full page
            }
        });
        JSONArray full = new JSONArray();
        for (int i = 0; i < 20; i++) {
            full.put(new JSONObject().put("id", 100 + i).put("title", "资讯 " + i));
        }
        tab.handleInfoResponse(new JSONObject().put("result", 0).put("data", full).toString());
        final ListView list = (ListView) tab.getView(null).findViewById(R.id.listview);
        final View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
        assertEquals(22, list.getCount()); // with the list's header and footer
        assertTrue(footer.hasOnClickListeners());

        footer.performClick(); // page 2 of 仙剑奇缘's two news is empty
        waitFor(() -> !footer.hasOnClickListeners());
        assertEquals(22, list.getCount());
        assertEquals(View.GONE, tab.getView(null).findViewById(R.id.page_state_container).getVisibility());
    }

    @Test
    public void commentListLoadsTheNextPageAfterAFullFirstOne() throws Exception {
        for (int i = 0; i < 20; i++) { // 保卫萝卜园 has three comments; twenty more make a full first page
            new URL("http://127.0.0.1:18080/wogame/saveComment.do?jsondata=" + URLEncoder.encode(
                    "{\"product_id\":\"1006\",\"comments\":\"第" + i + "条\"}", "UTF-8")).openStream().close();
        }
        final CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class,
                new Intent().putExtra("INTENT_KEY_DATA", "1006")).setup().get();
        waitFor(() -> list.comments.size() == 20);
        list.listView.getAdapter().getView(list.listView.getCount() - 1, null, list.listView).performClick();
        waitFor(() -> list.comments.size() == 23);
    }

    /** The count of an impression label "name\nN人认同". */
    static int count(String label) {
        return Integer.parseInt(label.replaceAll("(?s).*\\n|人认同", ""));
    }
}
