package unnamed;

import android.view.View;

import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.BannerLayout;
import com.unicom.android.game.resource.model.AdResource;

/** A tapped banner image opens its ad's game; the view id is the slot. */
public final class BannerLayoutClickListener implements View.OnClickListener {
    private final BannerLayout layout;

    public BannerLayoutClickListener(BannerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        int bannerCount = BannerLayout.getBannerCount(layout);
        if (v.getId() < bannerCount) {
            AdResource ad = (AdResource) BannerLayout.getAds(layout)
                    .get((BannerLayout.getSelectedIndex(layout) + v.getId()) % bannerCount);
            ((MainActivity) BannerLayout.getContext(layout)).getNavigationManager().openNotice(ad.mAppName,
                    ad.mProductId);
        }
    }
}
