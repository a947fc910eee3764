package unnamed;

import android.os.Handler;
import com.unicom.android.game.utils.ThumbnailUtils;
import android.os.Message;
import android.widget.ImageView;

import com.unicom.android.game.layout.BannerLayout;
import com.unicom.android.game.resource.model.AdResource;

/** Any message turns the banner to its next group of ad images, wrapping at the ad count. */
public final class BannerLayoutHandlerCallback extends Handler {
    private final BannerLayout layout;

    public BannerLayoutHandlerCallback(BannerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        int bannerCount = BannerLayout.getBannerCount(layout);
        if (bannerCount == 0) {
            return;
        }
        int index = (BannerLayout.getSelectedIndex(layout) + BannerLayout.getTotalCount(layout)) % bannerCount;
        BannerLayout.setSelectedIndex(layout, index);
        for (int i = 0; i < layout.getChildCount(); i++) {
            AdResource ad = (AdResource) BannerLayout.getAds(layout).get((index + i) % bannerCount);
            ThumbnailUtils.loadIntoView(ad.mBannerUrl, null, BannerLayout.getImageLoader(layout),
                    (ImageView) layout.getChildAt(i), BannerLayout.getItemWidth(layout),
                    BannerLayout.getItemHeight(layout), 10F, 10F);
        }
    }
}
