package com.cyledor.cocosplay;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** S1: the game hall hands the hall package under the game root to the engine's proxy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameHallActivityTest {

    @Test
    public void createPointsTheProxyAtTheHallPackage() {
        GameHallActivity hall = Robolectric.buildActivity(GameHallActivity.class).create().get();
        assertEquals(GamePaths.getRootDir() + "game-hall/CocosPlayGameHall.apk",
                hall.getIntent().getStringExtra("extra.dex.path"));
    }
}
