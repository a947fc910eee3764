package com.unicom.android.game.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.MainActivity;
import com.unicom.android.game.R;
import com.unicom.android.login.UpdateDialog;
import com.unicom.android.login.UpdateManager;
import com.unicom.android.widget.MyScrollLayout;
import com.unicom.stub.server.ApiServer;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J1: guide pages, terms, the init config with its bundled fallback, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartLeadsThroughGuideAndTermsToTheMainScreen() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT); // as the start does; joins one already running
        Field fresh = UpdateManager.class.getDeclaredField("instance"); // one left by an earlier test
        fresh.setAccessible(true);
        fresh.set(null, null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.first).getVisibility());
        MyScrollLayout pages = (MyScrollLayout) splash.findViewById(R.id.scrolllayout);
        assertEquals(2, pages.getChildCount());

        pages.getChildAt(1).findViewById(R.id.kaiqi).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.btn_ok).performClick();
        assertTrue((Boolean) PrefKeys.bootTermsIsHave.get());

        // the init and update requests answer on Volley's threads; the person declines the update offered
        boolean offered = false;
        for (int i = 0; i < 200 && !(splash.initialized && splash.updateChecked); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown instanceof UpdateDialog && shown.isShowing()) {
                offered = true;
                shown.onBackPressed();
            }
            Thread.sleep(50);
        }
        assertTrue(offered && splash.initialized && splash.updateChecked);
        // the config is the server's initialize.do reply, not the bundled one
        assertTrue(((String) PrefKeys.template.get()).contains("IN_GAME"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(next != null);
    }

    @Test
    public void aFailedInitReplyFallsBackToTheBundledConfig() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        new InitResponseListener(splash).handleResponse("{\"result\":1}");
        assertTrue(splash.initialized);
        assertTrue(((String) PrefKeys.template.get()).contains("HOT_GAME"));
    }
}
