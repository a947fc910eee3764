package com.unicom.android.webgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J7: an H5 game starts LayaActivity, which hands the game to the (stand-in) Laya engine. */
@RunWith(RobolectricTestRunner.class)
public class WebGameToolTest {

    @Test
    public void startOpensTheEngineScreenWithTheGame() {
        Activity from = Robolectric.setupActivity(Activity.class);
        WebGameTool.start(from, "http://127.0.0.1/h5/game1.html", "BANNER", "RECOMMEND");

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LayaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/game1.html", intent.getStringExtra("StartPlugin"));

        LayaActivity game = Robolectric.buildActivity(LayaActivity.class, intent).setup().get();
        assertTrue(showsText(game.getWindow().getDecorView(), "http://127.0.0.1/h5/game1.html"));
        assertEquals(game, LayaActivity.newActivity);
    }

    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
