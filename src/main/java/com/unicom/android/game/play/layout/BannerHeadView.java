/*
 * Linear layout whose header image, found after inflation, is filled from a URL by loadHeadImage
 * through the app's shared image loader.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.utils.ThumbnailUtils;

public class BannerHeadView extends LinearLayout {
    protected ImageView headImage;

    public BannerHeadView(Context context) {
        this(context, null);
    }

    public BannerHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadHeadImage(String url) {
        // The requested size is the image view's current width and height, which are both 0 before
        // layout.
        ThumbnailUtils.loadIntoView(url, null, UnicomApp.getInstance().getImageLoader(),
                headImage, headImage.getWidth(), headImage.getHeight(), 0, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headImage = (ImageView) findViewById(R.id.header_image);
    }
}
