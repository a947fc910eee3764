package com.unicom.android.game.layout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.resource.model.AdResource;
import com.unicom.android.game.resource.model.Dictionary;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The custom banner: each ad tile is measured at the size it is laid out at. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UnicomApp.class)
public class CustomBannerLayoutTest {

    @Test
    public void eachTileIsMeasuredAtItsLaidOutSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomBannerLayout banner = new CustomBannerLayout(activity, UnicomApp.getInstance().getImageLoader(),
                Dictionary.Navigation.HOTRECOMMEND);
        ArrayList<AdResource> ads = new ArrayList<>();
        ads.add(new AdResource());
        banner.setAds(ads);
        activity.setContentView(banner);
        shadowOf(Looper.getMainLooper()).idle();

        View tile = banner.getChildAt(0);
        assertEquals(tile.getWidth(), tile.getMeasuredWidth());
        assertEquals(tile.getHeight(), tile.getMeasuredHeight());
    }
}
