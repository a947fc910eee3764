/*
 * Loads groups of ads once and shows each group as a banner view stacked in a container.
 * onActivityCreated calls loadData when nothing is stored, or builds the views directly otherwise.
 * loadData registers the fragment as a listener and makes a request with a RecommendLoadCallback.
 * That callback stores the groups and notifies listeners, and onDataChanged passes the event on
 * only once banners is non-null. initViews rebuilds the container and then restores the scroll
 * position.
 */
package unnamed;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.BannerLayout;
import com.unicom.android.game.layout.CustomBannerLayout;
import com.unicom.android.game.resource.model.Dictionary;

import java.util.ArrayList;

public final class RecommendFragment extends DownloadAwareFragment {
    ArrayList<AdGroup> banners;

    /**
     * 是否已经加载过数据，无论成功与否
     */
    private boolean hasBanners() {
        return banners != null;
    }

    /**
     * 获取布局id
     * @return LayoutId
     */
    @Override
    protected int getLayoutId() {
        return R.layout.recommend_layout;
    }

    @Override
    protected void initViews() {
        showContent();
        LinearLayout container = (LinearLayout) contentView.findViewById(R.id.banner_container);
        // The container is cleared first, so each redraw rebuilds the banners instead of adding to
        // them.
        container.removeAllViews();
        if (banners != null) {
            new AdGroup();
            // Groups are added in list order, so the first group becomes the first child of the
            // container.
            for (int i = 0; i < banners.size(); i++) {
                AdGroup currentGroup = banners.get(i);
                switch (currentGroup.groupType) {
                    // groupType 4 gets a CustomBannerLayout; every other type falls to the default
                    // and gets a BannerLayout.
                    case 4: {
                        CustomBannerLayout current = new CustomBannerLayout(activity, imageLoader,
                                Dictionary.Navigation.TABLESGAME);
                        current.setAds(currentGroup.ads);
                        container.addView(current);
                        break;
                    }
                    default: {
                        BannerLayout current = new BannerLayout(activity, imageLoader, Dictionary.Navigation.TABLESGAME);
                        current.setAds(currentGroup.ads, currentGroup.groupType, currentGroup.groupType);
                        container.addView(current);
                        break;
                    }
                }
            }
        }
        restoreScroll();
    }

    @Override
    public void onDataChanged() {
        if (hasBanners()) {
            super.onDataChanged();
        }
    }

    @Override
    protected void loadData() {
        removeListener(this);
        addListener(this);
        apiClient.requestCategories(new RecommendLoadCallback(this), this);
    }

    @Override
    public void refresh() {
        if (hasBanners()) {
            initViews();
        } else {
            super.refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load state is shown before the request so the screen is not empty while waiting.
        if (!hasBanners()) {
            stateView.setMode(0, null);
            loadData();
        } else {
            initViews();
        }
    }

    @Override
    public void onPause() {
        removeListener(this);
        super.onPause();
    }
}
