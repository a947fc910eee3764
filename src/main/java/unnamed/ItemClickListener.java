package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.BattleHallEntry;
import com.unicom.android.game.layout.CustomBannerLayout;
import com.unicom.android.game.resource.model.AdResource;

/**
 * A tap on an ad of the banner opens the ad's game; a tap on a battle hall detail label starts
 * the installed game, or else shows the label's content.
 */
public final class ItemClickListener implements View.OnClickListener {
    private CustomBannerLayout banner;
    private BattleHallItem item;
    private Context context;
    private ItemDetail detail;

    public ItemClickListener(CustomBannerLayout banner) {
        this.banner = banner;
    }

    public ItemClickListener(BattleHallEntry entry, BattleHallItem item, Context context, ItemDetail detail,
            UserProfile userProfile) {
        this.item = item;
        this.context = context;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (banner != null) {
            int adCount = CustomBannerLayout.getAdCount(banner);
            if (v.getId() < adCount) {
                AdResource ad = (AdResource) CustomBannerLayout.getAds(banner)
                        .get((CustomBannerLayout.getCurrentPage(banner) + v.getId()) % adCount);
                ((MainActivity) CustomBannerLayout.getContext(banner)).getNavigationManager().openNotice(ad.mAppName,
                        ad.mProductId);
            }
        } else if (!PackageUtils.launchApp(context, item.appInfo.packageName)) {
            Toast.makeText(context, detail.content, Toast.LENGTH_SHORT).show();
        }
    }
}
