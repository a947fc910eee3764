package com.unicom.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unicom.android.actions.PrefKeys;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading page shows its banner for four seconds, then hands over to the main screen and closes. */
@RunWith(RobolectricTestRunner.class)
public class PageLoadingActivityTest {

    @Test
    public void afterFourSecondsTheMainScreenOpens() {
        PrefKeys.loadingBanner.set("{\"banner_url\":\"\"}");
        PageLoadingActivity page = Robolectric.buildActivity(PageLoadingActivity.class).setup().get();
        assertEquals("", page.bannerUrl);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(page).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
