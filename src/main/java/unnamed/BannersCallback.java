/*
 * Receives the ad-group list requested by RecommendFragment3.loadData and stores it on the
 * fragment, even when it is null or empty. It shows a toast when there is nothing to show, then
 * notifies the fragment's listeners so the page can redraw.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.android.game.R;

import java.util.ArrayList;

final class BannersCallback implements Listener
{
  final RecommendFragment3 recommendFragment;

  BannersCallback(RecommendFragment3 recommendFragment)
  {
    this.recommendFragment = recommendFragment;
  }

  @Override
  public final void onResponse(Object response)
  {
    @SuppressWarnings("unchecked")
	ArrayList<AdGroup> adResp = (ArrayList<AdGroup>)response;
    recommendFragment.banners = adResp;
    if ((adResp == null) || (adResp.isEmpty()))
    {
      ToastUtils.showToast(R.string.no_hot_recommendations);
    }
    recommendFragment.notifyListeners();
  }
}
