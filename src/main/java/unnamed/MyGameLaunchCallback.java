/*
 * Response listener for the launch feedback request. When the ResultResponse is non-null,
 * successful and carries a non-empty message, it shows that message as a toast through the grid
 * adapter reached via the click listener.
 */
package unnamed;

import com.android.volley.Response.Listener;
import android.text.TextUtils;

final class MyGameLaunchCallback implements Listener {
  final MyGameClickListener listener;

  MyGameLaunchCallback(final MyGameClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(final Object result) {
    ResultResponse resp = (ResultResponse) result;
    if(resp != null && resp.success && !TextUtils.isEmpty(resp.message)) {
      this.listener.adapter.showToast(resp.message);
    }
  }
}
