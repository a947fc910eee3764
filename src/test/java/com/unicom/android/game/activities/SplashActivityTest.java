package com.unicom.android.game.activities;

import static com.unicom.android.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DownloadTestSupport;
import com.unicom.android.game.MainActivity;
import com.unicom.android.game.R;
import com.unicom.android.game.RegisterRuleActivity;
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

/**
 * Guide pages, terms with their agreement link, the init config with its bundled fallback, the
 * update offered off Wi-Fi, then the main screen with the init config's entry banner.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartLeadsThroughGuideAndTermsToTheMainScreen() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT); // as the start does; joins one already running
        Field fresh = UpdateManager.class.getDeclaredField("instance"); // one left by an earlier test
        fresh.setAccessible(true);
        fresh.set(null, null);
        DownloadTestSupport.forget(); // no self-update left by an earlier test
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.first).getVisibility());
        MyScrollLayout pages = (MyScrollLayout) splash.findViewById(R.id.scrolllayout);
        assertEquals(2, pages.getChildCount());

        pages.getChildAt(1).findViewById(R.id.kaiqi).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.game_center_user_agreement).performClick();
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegisterRuleActivity.class.getName(), agreement.getComponent().getClassName());
        RegisterRuleActivity rules = Robolectric.buildActivity(RegisterRuleActivity.class, agreement).setup().get();
        assertTrue(((TextView) rules.findViewById(R.id.content)).getText().length() > 0);
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.btn_ok).performClick();
        assertTrue((Boolean) PrefKeys.bootTermsIsHave.get());

        // the init and update requests answer on Volley's threads; off Wi-Fi the person taps download
        // on the update offered, which goes on downloading while the splash goes on
        UpdateDialog offered = null;
        for (int i = 0; i < 200 && !(splash.initialized && splash.updateChecked); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown instanceof UpdateDialog && shown.isShowing()) {
                offered = (UpdateDialog) shown;
                shown.findViewById(R.id.download).performClick();
            }
            Thread.sleep(50);
        }
        assertTrue(offered != null && !offered.isShowing() && splash.initialized && splash.updateChecked);
        // the config is the server's initialize.do reply, not the bundled one
        assertTrue(((String) PrefKeys.template.get()).contains("IN_GAME"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(next != null);

        // the entry banner of the init config shows its image over the main screen and closes
        Robolectric.buildActivity(MainActivity.class, next).setup();
        Dialog[] banner = {null};
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.iv_banner_showpage) != null) banner[0] = d;
            }
            return banner[0] != null;
        });
        assertTrue(((ImageView) banner[0].findViewById(R.id.iv_banner_showpage)).getDrawable() != null);
        banner[0].findViewById(R.id.tv_close_bannerdialog).performClick();
        assertFalse(banner[0].isShowing());
        DownloadTestSupport.forget();
    }

    @Test
    public void aFailedInitReplyFallsBackToTheBundledConfig() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        new InitResponseListener(splash).handleResponse("{\"result\":1}");
        assertTrue(splash.initialized);
        assertTrue(((String) PrefKeys.template.get()).contains("HOT_GAME"));
    }
}
