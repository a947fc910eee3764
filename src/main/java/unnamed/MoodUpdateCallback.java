/*
 * Handles the server's reply to a mood change. On success it stores the new mood in the view's
 * user info, shows a success toast and refreshes the list. Any other status shows a failure toast.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.game.remoting.protos.Base;
import com.unicom.game.remoting.protos.UserCenter$ModifyMoodResponse;
import com.unicom.android.game.layout.ProfileBaseView;
import com.unicom.game.remoting.protos.UserCenter;

public final class MoodUpdateCallback implements Listener {
    final ProfileBaseView view;
    private final String mood;

    public MoodUpdateCallback(ProfileBaseView view, String mood) {
        this.view = view;
        this.mood = mood;
    }

    @Override
    public final void onResponse(Object o) {
        // The listener is raw, so the reply arrives as Object and is cast to the response type.
        UserCenter$ModifyMoodResponse response = (UserCenter$ModifyMoodResponse) o;
        if (response.getBaseResponse().getStatusCode() == Base.StatusCode.SUCCESS) {
            // The local mood changes only after the server reports SUCCESS.
            ProfileBaseView.getUserInfo(view).mood = mood;
            ToastUtils.showModifyMoodResult(true);
            ProfileBaseView.callRefreshListView(view);
        } else {
            ToastUtils.showModifyMoodResult(false);
        }
    }
}
