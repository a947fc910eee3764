/*
 * Recommendation page that draws one banner row for each fetched ad group. On first creation it
 * shows a loading state and requests the groups. BannersCallback stores them in banners and
 * notifies listeners, and onDataChanged passes that on to the base class only once banners is set.
 * When it is created again with banners already held, it redraws directly without a request.
 */
package unnamed;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.BannerLayout;
import com.unicom.android.game.layout.CustomBannerLayout;
import com.unicom.android.game.resource.model.Dictionary;

import java.util.ArrayList;

public final class RecommendFragment3 extends DownloadAwareFragment
{
  /**
   * Stays null until the first response arrives; an empty list still counts as loaded, so the page
   * shows no rows instead of reloading.
   */
  ArrayList<AdGroup> banners;

  private boolean hasBanners()
  {
    return banners != null;
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.recommend_layout;
  }

  @Override
  public final void onDataChanged()
  {
    // Notifications that arrive before the banners are stored are ignored.
    if (hasBanners())
      super.onDataChanged();
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    if (!hasBanners()) {
      showLoading();
      loadData();
      return;
    }
    initViews();
  }

  @Override
  public final void onPause()
  {
    removeListener(this);
    super.onPause();
  }

  @Override
  protected final void initViews() {
    showContent();
    
    LinearLayout container = (LinearLayout)contentView.findViewById(R.id.banner_container);
    // Cleared first so that a redraw from refresh does not stack duplicate rows.
    container.removeAllViews();
    if(banners!=null){
      AdGroup adGroup = new AdGroup();
	      for (int i = 0; i < banners.size(); i++) {
	          adGroup = banners.get(i);
	        // Group type 4 gets the custom layout; every other type uses the standard banner
	        // layout, which receives the type in both of its last two arguments.
	        switch (adGroup.groupType) {
			    case 4:// 自定义
			        CustomBannerLayout cBanner = new CustomBannerLayout(activity, imageLoader, Dictionary.Navigation.HOTRECOMMEND);
			        cBanner.setAds(adGroup.ads); 
			        container.addView(cBanner);
			        break;
			    default:
		    	  	BannerLayout banner = new BannerLayout(activity, imageLoader, Dictionary.Navigation.HOTRECOMMEND);
			        banner.setAds(adGroup.ads, adGroup.groupType, adGroup.groupType);
			        container.addView(banner);
				    break;
			}
	        
	      }
    }
      
    restoreScroll();
  }

  @Override
  protected final void loadData()
  {
    removeListener(this);
    addListener(this);
    // The list is delivered to BannersCallback, and the fragment itself is passed as the second
    // callback.
    apiClient.requestCategoryTree(new BannersCallback(this), this);
  }

  @Override
  public final void refresh() {
    // When banners are already loaded, a refresh only redraws; otherwise the base refresh runs.
    if (hasBanners())
      initViews();
    else
      super.refresh();
  }
}
