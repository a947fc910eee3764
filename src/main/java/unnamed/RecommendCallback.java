/*
 * Volley success listener for RecommendFragment2's request. It stores the response as the
 * fragment's AdGroup list and shows a toast when the list is null or empty. It then notifies the
 * fragment's listeners so the banners are rebuilt.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.android.game.R;

import java.util.ArrayList;

final class RecommendCallback implements Listener {
    final RecommendFragment2 fragment;
    
    RecommendCallback(final RecommendFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(final Object object) {
        fragment.recommendations = (ArrayList<AdGroup>) object;
        if (null == fragment.recommendations || fragment.recommendations.isEmpty()) {
            ToastUtils.showToast(R.string.no_online_games);
        }
        fragment.notifyListeners();
    }
}
