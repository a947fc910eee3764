package com.unicom.android.tabcommunity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.unicom.android.localdb.UserItem;
import com.unicom.android.model.Post;
import com.unicom.android.model.Topic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A post with its comments, an empty topic is refused. */
@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {

    private static Intent with(java.io.Serializable data) {
        return new Intent().putExtra("INTENT_KEY_DATA", data);
    }

    @Test
    public void postShowsItsBodyThenOneRowPerComment() {
        Post post = new Post();
        post.id = "11";
        post.comments = new ArrayList();
        post.comments.add(new UserItem());
        post.comments.add(new UserItem());
        TopicContentDetailActivity activity = Robolectric.buildActivity(TopicContentDetailActivity.class, with(post)).setup().get();
        assertEquals(3, activity.mAdapter.getCount());
        assertEquals(TopicContentObject.TOPIC_CONTENT_BODY, activity.mAdapter.getItemViewType(0));
        assertEquals(TopicContentObject.TOPIC_COMMENT_ITEM, activity.mAdapter.getItemViewType(2));
    }

    @Test
    public void emptyTopicIsRefused() {
        Topic group = new Topic();
        group.id = "7";
        TopicIssueActivity activity = Robolectric.buildActivity(TopicIssueActivity.class, with(group)).setup().get();
        activity.publish();
        assertEquals("请输入内容或选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
