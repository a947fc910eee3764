package com.unicom.android.game.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;

import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.remoting.api.model.CoverInfo.CoverType;
import com.unicom.msg.unipush.UnipushInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old shell's deep links: each VIEW_* intent comes back to MainActivity with what handleIntentAction reads. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityIntentsTest {

    @Test
    public void coverPushAndDownloadIntentsCarryTheirActions() {
        Context context = RuntimeEnvironment.getApplication();

        Intent cover = MainActivity.createCoverIntent(context, CoverType.SUBJECT, 7L, "topic");
        assertEquals("com.unicom.android.game.VIEW_SPECIAL_TOPICS_COVER", cover.getAction());
        assertEquals(MainActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals(7L, cover.getLongExtra("id", 0));
        assertEquals("topic", cover.getStringExtra("name"));

        UnipushInfo push = new UnipushInfo();
        push.pushUrl = "http://localhost/page";
        Intent home = MainActivity.createPushIntent(context, "com.unicom.android.game.VIEW_HOME", push);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertSame(push, home.getSerializableExtra("unipush"));
        Intent external = MainActivity.createPushIntent(context, "com.unicom.android.game.VIEW_EXTERNAL_LINK", push);
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("http://localhost/page", external.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, external.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        assertEquals("com.unicom.android.game.VIEW_MY_DOWNLOADS",
                MainActivity.createDownloadsIntent(context, DownloadType.UPDATE).getAction());
        assertNull(MainActivity.createDownloadsIntent(context, DownloadType.SELFUPDATE).getAction());
    }
}
