package com.unicom.dcLoader;

import static org.junit.Assert.assertEquals;

import com.unicom.android.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * S2: the demo screen opens and its button initialises the payment SDK, a native library the app does not ship,
 * so it reports init failed: unpaid. Instrumented, the package's native methods answer defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.unicom.dcLoader")
public class UtilsTest {

    @Test
    public void theScreensButtonReportsInitFailed() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Utils.INIT_FIALD + ":init failed", ShadowToast.getTextOfLatestToast());
    }
}
