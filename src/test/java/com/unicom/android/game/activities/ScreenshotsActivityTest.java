package com.unicom.android.game.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The old screenshots screen pages through the shots from the one asked for and closes on its button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UnicomApp.class)
public class ScreenshotsActivityTest {

    @Test
    public void showsTheShotAskedForAndClosesOnItsButton() {
        Intent intent = new Intent().putExtra("screenshots", new ArrayList<>(Arrays.asList("http://127.0.0.1:18080/img/s1.png",
                "http://127.0.0.1:18080/img/s2.png"))).putExtra("curPos", 1);
        ScreenshotsActivity activity = Robolectric.buildActivity(ScreenshotsActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.screen_shots)).getCurrentItem());
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
