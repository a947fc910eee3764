/*
 * Shows the screenshot URLs from the "screenshots" extra in a full-screen pager opened at
 * "curPos", with a close button that ends the activity. The list is held in a static field exposed
 * by getScreenshotUrls, and the adapter is built without the list.
 */
package com.unicom.android.game.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenshotPagerAdapter;

public class ScreenshotsActivity extends Activity implements View.OnClickListener{

    /**
     * Static, so each onCreate replaces the list for every instance, and the list outlives the
     * activity.
     */
    private static List<String> screenshotUrls;

    private ViewPager viewPager2;

    private int startPosition = 0;

    public static List getScreenshotUrls() {
        return screenshotUrls;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenshots_frame);

        screenshotUrls = (ArrayList<String>) getIntent().getSerializableExtra("screenshots");

        // A missing or empty list closes the screen before the pager is set up.
        if (screenshotUrls == null || screenshotUrls.isEmpty()) {
            finish();
            return;
        }

        startPosition = getIntent().getIntExtra("curPos", 0);
        viewPager2 = (ViewPager) findViewById(R.id.screen_shots);

        ImageButton closeButton = (ImageButton) findViewById(R.id.close);
        closeButton.setOnClickListener(this);

        ScreenshotPagerAdapter screenshotPagerAdapter = new ScreenshotPagerAdapter(this, this,
                UnicomApp.getInstance().getImageLoader());

        viewPager2.setAdapter(screenshotPagerAdapter);

        // An out-of-range start is ignored and the pager stays on the first page: with 3 URLs,
        // curPos 5 or -1 shows page 0.
        if (startPosition >= 0 && startPosition < screenshotUrls.size()) {
            viewPager2.setCurrentItem(startPosition);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
        }

    }

}
