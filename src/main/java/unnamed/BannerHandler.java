package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.unicom.android.game.layout.CustomBannerLayout;
import com.unicom.android.game.resource.model.AdResource;

/** Any message turns the ad banner to its next page of ads, wrapping at the ad count. */
public final class BannerHandler extends Handler {
    private final CustomBannerLayout banner;

    public BannerHandler(CustomBannerLayout banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        int adCount = CustomBannerLayout.getAdCount(banner);
        if (adCount == 0) {
            return;
        }
        int page = (CustomBannerLayout.getCurrentPage(banner) + CustomBannerLayout.getMaxItems(banner)) % adCount;
        CustomBannerLayout.setCurrentPage(banner, page);
        for (int i = 0; i < banner.getChildCount(); i++) {
            CustomBannerLayout.bindItem(banner, (RelativeLayout) banner.getChildAt(i),
                    (AdResource) CustomBannerLayout.getAds(banner).get((page + i) % adCount));
        }
    }
}
