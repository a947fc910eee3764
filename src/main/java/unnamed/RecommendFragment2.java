/*
 * Recommendation page built from AdGroup entries fetched with apiClient.requestSubjects. loadData
 * registers the page as its own data listener and sends the request. RecommendCallback stores the
 * result and calls notifyListeners, which reaches onDataChanged and, through BaseFragment,
 * rebuilds the banners when the page is resumed. Once a list exists, onActivityCreated and refresh
 * draw from it without fetching again.
 */
package unnamed;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.BannerLayout;
import com.unicom.android.game.layout.CustomBannerLayout;
import com.unicom.android.game.resource.model.Dictionary;

import java.util.ArrayList;

public final class RecommendFragment2 extends DownloadAwareFragment {
    
    /**
     * Null until the first response arrives; an empty list still counts as data for hasData.
     */
    ArrayList<AdGroup> recommendations;

    private boolean hasData() {
        return recommendations != null;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.recommend_layout;
    }
    
    @Override
    public final void onDataChanged() {
        if (hasData()) {
            super.onDataChanged();
        }
    }
    
    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    
        if (!hasData()) {
            stateView.setMode(0, null);
            loadData();
        } else {
            initViews();
        }
    }

    @Override
    public final void onDestroyView() {
        // Removes the self-listener added by loadData, so a later response no longer reaches
        // onDataChanged for this view.
        removeListener(this);
        super.onDestroyView();
    }

    @Override
    protected final void initViews() {
        showContent();
        
        final LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.banner_container);
        // Cleared first because initViews runs again on every data change and refresh.
        layout.removeAllViews();
        if (null != recommendations) {
            AdGroup group = new AdGroup();
            for (int i = 0; i < recommendations.size(); i++) {
                group = recommendations.get(i);
                // Group type 4 gets a CustomBannerLayout; every other type gets a BannerLayout
                // with groupType passed twice.
                switch (group.groupType) {
                    case 4:
                        final CustomBannerLayout newBanner = new CustomBannerLayout(activity, imageLoader,
                                Dictionary.Navigation.HOTRECOMMEND);
                        newBanner.setAds(group.ads);
                        layout.addView(newBanner);
                        break;
                    default:
                        final BannerLayout bannerLayout = new BannerLayout(activity, imageLoader,
                                Dictionary.Navigation.HOTRECOMMEND);
                        bannerLayout.setAds(group.ads, group.groupType, group.groupType);
                        layout.addView(bannerLayout);
                        break;
                }
            }
        }
        restoreScroll();
    }

    @Override
    protected final void loadData() {
        // Removing and then adding keeps one registration however often loadData runs. The
        // trailing argument routes failures to onErrorResponse.
        removeListener(this);
        addListener(this);
        apiClient.requestSubjects(new RecommendCallback(this), this);
    }
    
    @Override
    public final void refresh() {
        if (hasData()) {
            initViews();
        } else {
            super.refresh();
        }
    }
}
