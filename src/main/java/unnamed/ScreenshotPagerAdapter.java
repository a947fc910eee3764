/*
 * A pager adapter that shows one ScreenshotView per URL in ScreenshotsActivity's static screenshot
 * list. It creates each page when the pager asks for it and removes the page when the pager
 * discards it.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.ScreenshotsActivity;
import com.unicom.android.game.layout.ScreenshotView;

public final class ScreenshotPagerAdapter extends PagerAdapter {
    final ScreenshotsActivity activity;
    private final LayoutInflater inflater;
    private final ImageLoader callback;

    public ScreenshotPagerAdapter(ScreenshotsActivity screenshotsActivity, Context context, ImageLoader imageLoadRequest) {
        this.activity = screenshotsActivity;
        this.inflater = LayoutInflater.from(context);
        this.callback = imageLoadRequest;
    }

    @Override
    public final int getCount() {
        // The count is read from the static list on each call, so it tracks that list's current
        // size.
        return ScreenshotsActivity.getScreenshotUrls().size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ScreenshotView screenshotView = (ScreenshotView) this.inflater.inflate(R.layout.screenshots_page, container, false);
        // Each page starts its own image load with the shared loader. The view is added to the
        // container before it is returned, as PagerAdapter expects.
        screenshotView.loadScreenshot((String) ScreenshotsActivity.getScreenshotUrls().get(position), this.callback);
        container.addView(screenshotView);
        return screenshotView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ScreenshotView) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so comparing identities is
        // enough.
        return view == object;
    }
}
