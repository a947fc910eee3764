package com.unicom.android.tabcommunity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.model.Post;
import com.unicom.android.model.Topic;
import com.unicom.android.tabcommunity.CommunityActivity;
import com.unicom.android.tabcommunity.CommunityItemObject;
import com.unicom.android.tabcommunity.ImageShowActivity;
import com.unicom.android.tabcommunity.member.MemberListActivity;
import com.unicom.android.tabcommunity.photopicker.util.PhotoItem;
import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;
import com.unicom.android.tabme.MeTabTest;
import com.unicom.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The community tab, a group and its members, a topic with two photos is published and
 * shows in its group, a praise counts once.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityOnServerTest {

    @Before
    public void signIn() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        PrefKeys.userId.set("20003");
        PrefKeys.loginState.set(true);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private static PhotoItem photo(int color) throws Exception {
        File file = File.createTempFile("pick", ".png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return new PhotoItem(file.getName(), file.getPath());
    }

    /** The rows a screen's list shows, without the list's own header and footer. */
    private static ListAdapter rows(Activity screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.listview)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void communityTabListsTheGroupsAndAGroupItsMembers() throws Exception {
        final Activity tab = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return rows(tab).getCount() > 2; }
        });
        Topic first = (Topic) ((CommunityItemObject) rows(tab).getItem(2)).object;
        assertEquals("仙侠玩家圈", first.name);

        ListView list = (ListView) tab.findViewById(R.id.listview);
        rows(tab).getView(2, null, list).findViewById(R.id.temp_lin).performClick();
        Activity group = Robolectric.buildActivity(TopicGroupActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        group.findViewById(R.id.iv_btn_1).performClick(); // the members button
        Intent opened = shadowOf(group).getNextStartedActivity();
        assertEquals(MemberListActivity.class.getName(), opened.getComponent().getClassName());
        final Activity members = Robolectric.buildActivity(MemberListActivity.class, opened).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return rows(members).getCount() == 4; }
        });
    }

    @Test
    public void topicWithTwoPhotosShowsInItsGroupUnderItsAuthor() throws Exception {
        PrefKeys.bootTermsIsHave.set(true); // past the first start: a screen's start resumes the account
        Topic group = new Topic();
        group.id = "1";
        group.name = "仙侠玩家圈";
        final TopicGroupActivity groupScreen = Robolectric.buildActivity(TopicGroupActivity.class,
                new Intent().putExtra("INTENT_KEY_DATA", group)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MeTabTest.logIn("13800000023");
        final String me = (String) PrefKeys.userId.get();
        groupScreen.findViewById(R.id.btn_want_say).performClick();
        SelectedPhotos.items.add(photo(0xFFFF0000));
        SelectedPhotos.items.add(photo(0xFF00FF00));
        final TopicIssueActivity issue = Robolectric.buildActivity(TopicIssueActivity.class,
                shadowOf(groupScreen).getNextStartedActivity()).setup().get();
        final String text = "两张截图 " + System.nanoTime();
        ((EditText) issue.findViewById(R.id.edit_topic_content)).setText(text);
        issue.findViewById(R.id.btn_publish).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return issue.isFinishing(); }
        });
        assertTrue(SelectedPhotos.items.isEmpty());

        final Post[] shown = new Post[1];
        waitFor(new Callable<Boolean>() { // the group reloads on the publish event
            public Boolean call() {
                for (Object row : groupScreen.mTopicPagerItemList) {
                    Object o = ((TopicItemObject) row).object;
                    if (o instanceof Post && text.equals(((Post) o).topicContent)) shown[0] = (Post) o;
                }
                return shown[0] != null;
            }
        });
        assertEquals(2, shown[0].topicPic.split(",").length);
        assertEquals("玩家" + me, shown[0].nickName);
    }

    @Test
    public void aGroupWithPicturePostsLaysOutAndAPostIsPraisedAndItsImageOpened() throws Exception {
        Topic group = new Topic();
        group.id = "3";
        group.name = "休闲一刻";
        final TopicGroupActivity screen = Robolectric.buildActivity(TopicGroupActivity.class,
                new Intent().putExtra("INTENT_KEY_DATA", group)).setup().get();
        PrefKeys.loginState.set(true); // the screen's start signs the stand-in account out
        final ListView list = (ListView) screen.findViewById(R.id.listview);
        final View[] post = new View[1];
        waitFor(new Callable<Boolean>() { // the rows come back and the screen lays them out
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                for (int i = 0; i < list.getChildCount(); i++) {
                    View grid = list.getChildAt(i).findViewById(R.id.img_gridview);
                    if (grid != null && grid.getVisibility() == View.VISIBLE && grid.getWidth() > 0) post[0] = list.getChildAt(i);
                }
                return post[0] != null;
            }
        });
        final TextView praise = (TextView) post[0].findViewById(R.id.txt_praise_count);
        final String before = praise.getText().toString();
        praise.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return !before.equals(praise.getText().toString()); }
        });
        ((ViewGroup) post[0].findViewById(R.id.img_gridview)).getChildAt(0).findViewById(R.id.grid_img).performClick();
        Intent image = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringArrayExtra("data")[0].endsWith(".png"));
        ImageShowActivity shown = Robolectric.buildActivity(ImageShowActivity.class, image).setup().get();
        assertEquals(1, ((ViewPager) shown.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void aPraiseCountsOnce() throws Exception {
        Post post = new Post();
        post.id = "1";
        TopicContentDetailActivity detail = Robolectric.buildActivity(TopicContentDetailActivity.class,
                new Intent().putExtra("INTENT_KEY_DATA", post)).setup().get();
        ListView list = (ListView) detail.findViewById(R.id.listview);
        final TopicContentBodyView body = (TopicContentBodyView) list.getChildAt(0).getTag();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return body.topicModel != null; }
        });
        final String before = body.txtPraiseCount.getText().toString();
        PrefKeys.loginState.set(true); // the screen's start signs the stand-in account out
        body.txtPraiseCount.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return body.praised; }
        });
        body.txtPraiseCount.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return !body.praised; }
        });
        assertEquals(before, body.txtPraiseCount.getText().toString());
    }
}
